/*
 * Handles a failed download for one resource, on behalf of startDownloadResourceFile. It ends that
 * attempt so the id can be downloaded again.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadErrorCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final String path;

    public DownloadErrorCallback(int i,String str){
        super(1);
        this.resourceID=i;
        this.path=str;
    }

    @Override
    public Object invoke(Object obj){
        // Bridges the untyped Function1 call to the typed handler. An argument that is not a
        // String fails the cast with ClassCastException.
        invoke((String)obj);
        return Unit.INSTANCE;
    }

    /**
     * path is the zip target, so a partial download is deleted. A toast and a Failed event report
     * the failure.
     */
    public final void invoke(String str){
        // A null message throws here, before any cleanup runs.
        Intrinsics.checkNotNullParameter(str,"errorMsg");
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("downloadError:"+str);
        ContextExtKt.toast("download fail");
        // Removing the id makes isDownloading report false, so a new startDownloadResourceFile
        // call for it is no longer blocked by this attempt.
        ResourceDownloader.getDownloadingIds().remove(this.resourceID);
        ResourceDownloader.cleanLegacyResourceStatic(resourceDownloader,this.path);
        resourceDownloader.getEventFlow().tryEmit(new ResourceDownloader.DownloadInfo(this.resourceID,0.0f,ResourceDownloader.DownloadState.Failed.INSTANCE));
    }
}
