/*
 * Wraps a route-taking navigate function as a no-argument callback for the drawing board route.
 */
package ui.main

class NavigateDrawingBoardLambda(private val navigate: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        return navigate.invoke("DrawingBoardScreen")
    }
}
