/*
 * Reports progress while a downloaded zip is extracted, as Downloading events on the shared flow.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnzipProgressCallback extends Lambda implements Function1 {
    public final int resourceID;

    public UnzipProgressCallback(int i){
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
        // Maps unzip progress into the last 30% after the download's 70%: 0 gives 0.7, 0.5 gives
        // 0.85 and 1.0 gives 1.0.
        ResourceDownloader.DownloadInfo downloadInfo=new ResourceDownloader.DownloadInfo(this.resourceID,(f*0.3f)+0.7f,ResourceDownloader.DownloadState.Downloading.INSTANCE);
        resourceDownloader.getEventFlow().tryEmit(downloadInfo);
    }
}
