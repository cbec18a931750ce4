/*
 * Turns each progress report from the download phase of one resource into a Downloading event on
 * the shared flow.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadProgressCallback extends Lambda implements Function1 {
    public final int resourceID;

    public DownloadProgressCallback(int i){
        super(1);
        this.resourceID=i;
    }

    public Object invoke(Object obj){
        // Any Number is accepted and converted to float before scaling.
        invoke(((Number)obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f){
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("downloadProgress:"+f);
        // The download fills the first 70% of the combined bar and unzipping fills the rest, so
        // 0.5 becomes 0.35 and 1.0 becomes 0.7.
        ResourceDownloader.DownloadInfo downloadInfo=new ResourceDownloader.DownloadInfo(this.resourceID,f*0.7f,ResourceDownloader.DownloadState.Downloading.INSTANCE);
        resourceDownloader.getEventFlow().tryEmit(downloadInfo);
    }
}
