/*
 * Finishes the extraction of a downloaded zip: it frees the id, records the extracted path and
 * version, then deletes the zip.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnzipSuccessCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final int version;
    public final String zipFilePath;

    public UnzipSuccessCallback(int i,int i2,String str){
        super(1);
        this.resourceID=i;
        this.version=i2;
        this.zipFilePath=str;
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
        ResourceDownloader.saveResourceStatic(resourceDownloader,str,this.resourceID,this.version);
        // The zip is deleted only after the extracted path has been saved, so if anything fails
        // before this point the zip is still in place.
        ResourceDownloader.cleanLegacyResourceStatic(resourceDownloader,this.zipFilePath);
    }
}
