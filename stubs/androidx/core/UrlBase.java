// Stand-in for uri-kmp's AbstractHierarchicalUri (not served by Maven): the base of hierarchical URIs.
package androidx.core;

public abstract class UrlBase extends Url {
}
