/*
 * Accepts a puzzle response only when it is non-null, has both a level id and a version, that
 * version equals the one AuthSession holds for the id, and ResourceStorage reports that the path
 * AuthSession gives for the id exists.
 */
package androidx.core;

public abstract class ResponseValidationKt {
    public static final boolean isValidResponse(PuzzleInfo $this$isValidResponse) {
        Integer num = null;
        Integer id = $this$isValidResponse != null ? $this$isValidResponse.getLevelId() : null;
        boolean z = false;
        if (id != null && ($this$isValidResponse != null ? $this$isValidResponse.getVersion() : num) != null) {
            String path = AuthSession.instance.getPathForId(id);
            boolean checkVersion = $this$isValidResponse.getVersion().equals(AuthSession.instance.getVersionForId(id));
            if (ResourceStorage.INSTANCE.exists(path) && checkVersion) {
                z = true;
            }
        }
        return z;
    }
}
