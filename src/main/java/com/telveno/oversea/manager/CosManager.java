/*
 * Uploads a local image to cloud storage in two steps: it first asks the server through
 * Net.getUpfileInfo for the bucket, folder, host and signature, then starts an upload task built
 * from them. Errors before the upload reach the listener as 556 (no local file) or 555 (no upload
 * info). After that, the upload SDK's progress, state, success and failure callbacks are relayed
 * to the listener on the given activity's UI thread. On success, the URL handed over is the host
 * joined with the generated remote path.
 */
package com.telveno.oversea.manager;

import android.app.Activity;

import com.telveno.oversea.application.FifthAveApplication;
import com.telveno.oversea.data.Result;
import com.telveno.oversea.data.UpfileInfoData;
import com.telveno.oversea.network.IRequestCallback;
import com.telveno.oversea.network.Net;
import com.telveno.oversea.utils.ImageUtils;
import com.telveno.oversea.utils.LogUtils;
import com.tencent.upload.Const;
import com.tencent.upload.UploadManager;
import com.tencent.upload.task.ITask;
import com.tencent.upload.task.IUploadTaskListener;
import com.tencent.upload.task.data.FileInfo;
import com.tencent.upload.task.impl.FileUploadTask;

import java.io.File;

public class CosManager {

    private static final String appid = "YOUR_COS_APP_ID";

    /**
     * A null path returns without any listener call; the file must exist before the server is
     * asked for upload info.
     */
    public static void upLoadFile(final Activity context,final String srcFilePath, final IUpFileListener listener) {
        if (srcFilePath != null) {
            LogUtils.d("cosmanager","srcFilePath-->" + srcFilePath);
            File f = new File(srcFilePath);
            if (f.exists()) {
                getUpfileInfo(context,srcFilePath,listener);
            } else {
                if(listener != null){
                    listener.onUploadFailed(556,"本地文件不存在");
                }
            }
        }
    }

    private static void getUpfileInfo(final Activity context,final String srcFilePath, final IUpFileListener listener) {

        Net.getUpfileInfo(new IRequestCallback() {
            @Override
            public void onRequestStart(int requestId) {

            }

            @Override
            public void onRequestSuccess(int requestId, int statusCode, Result<?> result) {
                // The result data is cast to UpfileInfoData. Null data reports 555 to the
                // listener.
                UpfileInfoData upfileInfoData = (UpfileInfoData) result.getData();
                if (upfileInfoData != null) {
                    // Calls the private four-argument overload, not this public entry point, so
                    // the existence check is not repeated.
                    upLoadFile(context, srcFilePath, upfileInfoData, listener);
                } else if (listener != null) {
                    listener.onUploadFailed(555, "获取文件信息出错");
                }
            }

            @Override
            public void onRequestError(int requestId, Throwable error) {
                if (listener != null) {
                    listener.onUploadFailed(555, "获取文件信息出错");
                }
            }
        });

    }

    private static void upLoadFile(final Activity context,final String srcFilePath ,final UpfileInfoData upfileInfoData,final IUpFileListener listener) {

        // Computed once, so the success log and the URL given to the listener both name the same
        // uploaded object.
        final String remoteFile = genericFilePath(upfileInfoData.getFilepath(),srcFilePath);

        // A new UploadManager is built for every upload, bound to the application context rather
        // than to the activity.
        UploadManager uploadMgr = new UploadManager(FifthAveApplication.getContext(),appid, Const.FileType.File,"");

        final FileUploadTask task = new FileUploadTask(upfileInfoData.getBucket(),srcFilePath,remoteFile, "",true,new IUploadTaskListener() {

            @Override
            public void onUploadSucceed(final FileInfo fileInfo) {
                LogUtils.d("cosmanager","onUploadSucceed-->" + upfileInfoData.getHost() + remoteFile);
                if(listener != null){
                    // Only a null listener skips the relay; the runnable is posted through context
                    // whether or not that activity has finished.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadSucceed(fileInfo,upfileInfoData.getHost() + remoteFile);
                        }
                    });
                }
            }

            @Override
            public void onUploadProgress(final long currentSize, final long totalSize) {
                if(listener != null){
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadProgress(currentSize,totalSize);
                        }
                    });
                }
            }

            @Override
            public void onUploadStateChange(final ITask.TaskState state) {
                if(listener != null){
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadStateChange(state);
                        }
                    });
                }

            }

            @Override
            public void onUploadFailed(final int ret, final String msg) {
                LogUtils.d("cosmanager","onUploadFailed-->" + msg);
                if(listener != null){
                     context.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             listener.onUploadFailed(ret,msg);
                         }
                     });
                }
            }
        });

        // The server-issued signature is attached before upload is called, so the task carries its
        // authorization when it starts.
        task.setAuth(upfileInfoData.getSign());

        uploadMgr.upload(task);

    }

    /**
     * Joins filepath, the current time in whole seconds, a random number from 10 to 99, "_",
     * width, "x", height and ".jpg". Example: folder "img/", 5000 ms, random 0.5 and an 800x600
     * image give 5000/1000 = 5 and (int)(0.5*90)+10 = 55, so "img/555_800x600.jpg". The extension
     * is .jpg whatever the source format.
     */
    private static String genericFilePath(String filepath, String srcFilePath) {
        StringBuilder remoteFilePath = new StringBuilder();
        int[] wh = ImageUtils.getImgoriSize(srcFilePath);
        String width = "" + wh[0];
        String height = "" + wh[1];

        remoteFilePath.append(filepath);
        int suffix = (int)(Math.random()*90)+10;
        remoteFilePath.append("" + System.currentTimeMillis() /1000 + suffix + "_" + width + "x" + height + ".jpg");

        LogUtils.d("cosmanager","remotePath-->" + remoteFilePath.toString());
        return remoteFilePath.toString();
    }

    public interface IUpFileListener {
        void onUploadSucceed(FileInfo result,String url);
        void onUploadFailed(int retcode, String msg);
        /**
         * CosManager passes the SDK's currentSize first and its totalSize second, whatever these
         * parameter names say.
         */
        void onUploadProgress(long totalSize, long sendSize);
        void onUploadStateChange(ITask.TaskState state);
    }
}
