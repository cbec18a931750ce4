/*
 * Fetches the url with the given headers and returns the response body.
 */
package androidx.core

suspend fun ApiService.fetchRequest(url: String, headers: Map<String, String>) = fetch(url, headers).response.body
