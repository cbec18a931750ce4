/*
 * Reports progress while a locally stored resource is extracted, as Downloading events on the
 * shared flow.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalUnzipProgressCallback extends Lambda implements Function1 {
    public final int resourceID;

    public LocalUnzipProgressCallback(int i){
        super(1);
        this.resourceID=i;
    }

    public Object invoke(Object obj){
        invoke(((Number)obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f){
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("unzipProgress:"+f);
        // No download phase comes before a local unzip, so the fraction is passed on unscaled,
        // unlike UnzipProgressCallback, which maps it into 0.7 to 1.0.
        ResourceDownloader.DownloadInfo downloadInfo=new ResourceDownloader.DownloadInfo(this.resourceID,f,ResourceDownloader.DownloadState.Downloading.INSTANCE);
        resourceDownloader.getEventFlow().tryEmit(downloadInfo);
    }
}
