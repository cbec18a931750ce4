// Stand-in for uri-kmp's PathSegments (not served by Maven): the decoded segments of a path.
package androidx.core;

import java.util.ArrayList;

/**
 * Mutable here; uri-kmp's PathSegments is a read-only list.
 */
public class PathSegments extends ArrayList<String> {
}
