/*
 * Handles a failed extraction of a locally stored resource. It logs, shows a toast, frees the id,
 * deletes the partly filled target and emits Failed with progress 0.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalUnzipErrorCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final String path;

    public LocalUnzipErrorCallback(int i,String str){
        super(1);
        this.resourceID=i;
        this.path=str;
    }

    @Override
    public Object invoke(Object obj){
        invoke((String)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str){
        Intrinsics.checkNotNullParameter(str,"errorMsg");
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("unzipError:"+str);
        ContextExtKt.toast("unzip fail");
        // The id is freed before the Failed event is emitted, so a collector reacting to the event
        // already sees isDownloading as false.
        ResourceDownloader.getDownloadingIds().remove(this.resourceID);
        ResourceDownloader.cleanLegacyResourceStatic(resourceDownloader,this.path);
        resourceDownloader.getEventFlow().tryEmit(new ResourceDownloader.DownloadInfo(this.resourceID,0.0f,ResourceDownloader.DownloadState.Failed.INSTANCE));
    }
}
