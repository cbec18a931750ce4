/*
 * Handles a finished download by passing the zip file path on to extraction, together with the
 * resource id, version and type.
 */
package androidx.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadSuccessCallback extends Lambda implements Function1 {
    public final int resourceID;
    public final int type;
    public final int version;

    public DownloadSuccessCallback(int i,int i2,int i3){
        super(1);
        this.resourceID=i;
        // The constructor takes id, version, type in that order, matching the argument order in
        // startDownloadResourceFile.
        this.version=i2;
        this.type=i3;
    }

    @Override
    public Object invoke(Object obj){
        invoke((String)obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String str){
        Intrinsics.checkNotNullParameter(str,"filePath");
        ResourceDownloader resourceDownloader=ResourceDownloader.INSTANCE;
        resourceDownloader.logMessage("downloadSuccess  filePath:"+str);
        // The id stays in the in-progress set at this point; only the unzip success or error
        // callbacks remove it.
        ResourceDownloader.executeUnZipStatic(resourceDownloader,str,this.resourceID,this.version,this.type);
    }
}
