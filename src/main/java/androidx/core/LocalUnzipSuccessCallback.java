/*
 * Finishes a local extraction: it frees the resource id and records the extracted path and version
 * through ResourceDownloader.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalUnzipSuccessCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final int version;

    public LocalUnzipSuccessCallback(int i,int i2){
        super(1);
        this.resourceID=i;
        this.version=i2;
    }

    @Override
    public Object invoke(Object obj){
        invoke((String)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str){
        Intrinsics.checkNotNullParameter(str,"path");
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("unzipSuccess  path:"+str);
        // The id is freed before saving, because saving emits Succeed and collectors should then
        // see isDownloading as false.
        ResourceDownloader.getDownloadingIds().remove(this.resourceID);
        // Stores the path and version under the id and emits Succeed at 1.0. Unlike
        // UnzipSuccessCallback, there is no zip file to delete afterwards.
        ResourceDownloader.saveResourceStatic(resourceDownloader,str,this.resourceID,this.version);
    }
}
