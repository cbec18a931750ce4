/*
 * Handles a failed extraction of a downloaded zip. It logs, shows a toast, frees the id, deletes
 * the partial output and emits Failed with progress 0.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnzipErrorCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final String path;

    public UnzipErrorCallback(int i,String str){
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
        ResourceDownloader.getDownloadingIds().remove(this.resourceID);
        // path is the extraction directory, not the zip, so only the partial output is removed.
        // The zip stays where it is until the next startDownloadResourceFile call for this id
        // deletes it.
        ResourceDownloader.cleanLegacyResourceStatic(resourceDownloader,this.path);
        resourceDownloader.getEventFlow().tryEmit(new ResourceDownloader.DownloadInfo(this.resourceID,0.0f,ResourceDownloader.DownloadState.Failed.INSTANCE));
    }
}
