/*
 * Coordinates fetching a resource zip, extracting it into a directory chosen by id and version,
 * and recording the result. startDownloadResourceFile clears the old zip and stored path, marks
 * the id as in progress and starts FileDownloader. The download callbacks hand the zip to
 * executeUnZip, whose callbacks either save the path and version through saveDownloadResource or
 * clean up. executeLocalUnZip runs the same extraction without a download. The static
 * downloadingIds set and a single event flow are shared by all of these, and every event is tagged
 * with its resourceID.
 */
package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ResourceDownloader {
    /**
     * Holds ids from the start of a download or local unzip until it succeeds or fails, in
     * insertion order. The start methods add to it; only the error and unzip-success callbacks
     * remove from it.
     */
    public static final Set<Integer> downloadingIds=new LinkedHashSet();
    /**
     * Built by SharedFlowFactory on the first getEventFlow call; this lazy uses the default
     * synchronized mode, so every caller gets the same flow.
     */
    public static final Lazy eventFlow$delegate=LazyKt.lazy(SharedFlowFactory.INSTANCE);
    public static final int MAX_CONCURRENT=8;
    public static final ResourceDownloader INSTANCE=new ResourceDownloader();
    /**
     * The states carried by DownloadInfo events; each is a singleton reached through its INSTANCE
     * field.
     */
    public interface DownloadState{
        final class Downloading implements DownloadState{
            public static final Downloading INSTANCE=new Downloading();

            public boolean equals(Object other){
                if(this==other){
                    return true;
                }
                if(!(other instanceof Downloading)){
                    return false;
                }
                Downloading downloading=(Downloading)other;
                return true;
            }

            public int hashCode() {
                return -156564724;
            }

            public String toString() {
                return "Downloading";
            }
        }

        final class Succeed implements DownloadState{
            public static final Succeed INSTANCE=new Succeed();

            public boolean equals(Object other){
                if(this==other){
                    return true;
                }
                if(!(other instanceof Succeed)){
                    return false;
                }
                Succeed succeed=(Succeed)other;
                return true;
            }

            public int hashCode() {
                return -1330591756;
            }

            public String toString() {
                return "Succeed";
            }
        }

        /** A download or unzip that failed; the level can be fetched again. */
        final class Failed implements DownloadState{
            public static final Failed INSTANCE=new Failed();

            public String toString() {
                return "Failed";
            }
        }

        final class Waiting implements DownloadState{
            public static final Waiting INSTANCE=new Waiting();

            public boolean equals(Object other){
                if(this==other){
                    return true;
                }
                if(!(other instanceof Waiting)){
                    return false;
                }
                Waiting waiting=(Waiting)other;
                return true;
            }

            public int hashCode() {
                return 1652891647;
            }

            public String toString() {
                return "Waiting";
            }
        }
    }
    /**
     * One event on the flow: the resource id, a combined progress (download up to 0.7, unzip from
     * 0.7 to 1.0, Succeed at 1.0, Failed at 0) and the state.
     */
    public static final class DownloadInfo{
        public final float progress;
        public final int resourceID;
        public final DownloadState state;

        public DownloadInfo(int resourceID,float progress,DownloadState state){
            Intrinsics.checkNotNullParameter(state,"state");
            this.resourceID=resourceID;
            this.progress=progress;
            this.state=state;
        }

        public final float getProgress(){
            return this.progress;
        }

        public final int getResourceID(){
            return this.resourceID;
        }

        public final DownloadState getState(){
            return this.state;
        }

        public boolean equals(Object other){
            if(this==other){
                return true;
            }
            if(!(other instanceof DownloadInfo)){
                return false;
            }
            DownloadInfo downloadInfo=(DownloadInfo)other;
            if(this.resourceID!=downloadInfo.resourceID){
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // agrees with floatToIntBits in hashCode, so equal events hash alike.
            if(Float.compare(this.progress,downloadInfo.progress)!=0){
                return false;
            }
            if(!Intrinsics.areEqual(this.state,downloadInfo.state)){
                return false;
            }
            return true;
        }

        public int hashCode(){
            int hashCode=Integer.hashCode(this.resourceID);
            int i=Float.floatToIntBits(this.progress);
            return (((hashCode*31)+i)*31)+this.state.hashCode();
        }

        public String toString(){
            int i=this.resourceID;
            float f=this.progress;
            DownloadState downloadState=this.state;
            return "DownloadInfo(resourceID="+i+", progress="+f+", state="+downloadState+")";
        }
    }

    /**
     * These static bridges let the callback classes reach instance methods; each one forwards to
     * the method it names.
     */
    public static final void cleanLegacyResourceStatic(ResourceDownloader resourceDownloader,String str){
        resourceDownloader.cleanLegacyResource(str);
    }

    public static final void executeUnZipStatic(ResourceDownloader resourceDownloader,String str,int i,int i2,int i3){
        resourceDownloader.executeUnZip(str,i,i2,i3);
    }

    public static final Set getDownloadingIds(){
        return downloadingIds;
    }

    public static final void saveResourceStatic(ResourceDownloader resourceDownloader,String str,int i,int i2){
        resourceDownloader.saveDownloadResource(str,i,i2);
    }

    public final void cleanLegacyResource(String str){
        logMessage("cleanLegacyResources  resourcePath:"+str+" ");
        ResourceStorage.INSTANCE.deleteFile(str);
    }

    /**
     * Runs before a new download: it overwrites the stored path for id i, so no earlier location
     * stays recorded, then deletes the file at str.
     */
    public final void cleanLegacyResourceById(String str,int i){
        logMessage("cleanLegacyResources  resourceID:"+i+"  resourcePath:"+str+" ");
        AuthSession sharedPrefs=AuthSession.instance;
        sharedPrefs.setPathForId(i,"");
        ResourceStorage.INSTANCE.deleteFile(str);
    }

    public final MutableSharedFlow<DownloadInfo> getEventFlow(){
        return (MutableSharedFlow<DownloadInfo>)eventFlow$delegate.getValue();
    }

    public final void logMessage(String str){
        Intrinsics.checkNotNullParameter(str,"msg");
    }

    /**
     * Is true from the start of a download or local unzip until its error or unzip-success
     * callback runs.
     */
    public final boolean isDownloading(Integer num){
        return CollectionsKt.contains((Iterable)downloadingIds,num);
    }

    /**
     * Extracts a resource already stored locally; i is the resource id and i2 the version that,
     * with it, picks the target directory.
     */
    public final void executeLocalUnZip(int i,int i2,int i3){
        logMessage("executeLocalUnZip   resourceID:"+i);
        downloadingIds.add(i);
        String pathForNewId=ResourceStorage.INSTANCE.getResourcePath(i,i2);
        // Deletes the target first, so the extraction starts without files left from an earlier
        // run into the same id and version directory.
        cleanLegacyResource(pathForNewId);
        new FileUnzipper().unzipLocal(i,pathForNewId,new LocalUnzipProgressCallback(i),new LocalUnzipSuccessCallback(i,i2),new LocalUnzipErrorCallback(i,pathForNewId));
    }

    /**
     * Called by DownloadSuccessCallback with the downloaded zip. The id stays in downloadingIds
     * until the unzip callbacks remove it.
     */
    public final void executeUnZip(String str,int i,int i2,int i3){
        logMessage("executeUnZip  zipFilePath:"+str);
        String pathForNewId=ResourceStorage.INSTANCE.getResourcePath(i,i2);
        cleanLegacyResource(pathForNewId);
        new FileUnzipper().unzip(str,pathForNewId,new UnzipProgressCallback(i),new UnzipSuccessCallback(i,i2,str),new UnzipErrorCallback(i,pathForNewId));
    }

    public final void saveDownloadResource(String str,int i,int i2){
        logMessage("saveDownloadResource  resourceID:"+i+"  version:"+i2+"  ");
        // A Succeed event always carries progress 1.0.
        DownloadInfo downloadInfo=new DownloadInfo(i,1.0f,DownloadState.Succeed.INSTANCE);
        AuthSession sharedPrefs=AuthSession.instance;
        // The path and version are stored before the event is emitted, so a collector reacting to
        // Succeed reads the new values.
        sharedPrefs.setPathForId(i,str);
        sharedPrefs.setVersionForId(i,i2);
        getEventFlow().tryEmit(downloadInfo);
    }

    /**
     * Suspending entry point. str is the source handed to FileDownloader, i the id, i2 the version
     * and i3 the type, all carried on to extraction.
     */
    public final Object startDownloadResourceFile(String str,int i,int i2,int i3,Continuation continuation){
        logMessage("startDownloadResourceFile");
        // The zip path is fixed per id, for example id 42 gives the download directory plus
        // /42.zip, so a repeat download for an id reuses and first deletes the same file.
        String str2=ResourceStorage.INSTANCE.getDownloadDir()+"/"+i+".zip";
        cleanLegacyResourceById(str2,i);
        logMessage("zipFilePath:"+str2);
        // The id is marked before the download starts, so isDownloading reports true for the whole
        // transfer.
        downloadingIds.add(Integer.valueOf(i));
        Object result=new FileDownloader().download(str,str2,new DownloadProgressCallback(i),new DownloadErrorCallback(i,str2),new DownloadSuccessCallback(i,i2,i3),continuation);
        // If the download suspended, the suspension marker is returned so the caller's coroutine
        // suspends; otherwise the result is Unit.
        return result==IntrinsicsKt.getCOROUTINE_SUSPENDED()?result:Unit.INSTANCE;
    }
}
