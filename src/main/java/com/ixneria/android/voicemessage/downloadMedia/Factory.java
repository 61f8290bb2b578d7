/*
 * Downloads an audio file over HTTP with a bearer Authorization header, saves the response body to
 * a local path and reports the outcome to a PlaySavedFile listener. downLoadMediaManager queues
 * the request asynchronously and, on success, copies the body to disk with
 * writeResponseBodyToDisk. A saved file is reported with an id derived from the URL, and a failed
 * request, a non-success status or a write error all go to onSavedError. setListener must be
 * called before the request completes, because the callbacks use the listener without a null
 * check.
 */
package com.ixneria.android.voicemessage.downloadMedia;

import com.ixneria.android.voicemessage.utils.ServiceGenerator;
import com.ixneria.android.voicemessage.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public class Factory {

    @SuppressWarnings("FieldCanBeLocal")
    private PlaySavedFile playSavedFile;

    public void setListener(PlaySavedFile playSavedFile) {
        this.playSavedFile = playSavedFile;
    }

    /**
     * @param bearerAuth Media Authorization key for download
     * @param url        audio Url for downloading
     */
    public void downLoadMediaManager(String url, String bearerAuth, final String targetFile) {

        FileDownloadService downloadService = ServiceGenerator.createService(FileDownloadService.class);
        // The "Bearer " prefix is added here, so callers pass the bare token, and the full
        // download URL is supplied for each call through the @Url parameter.
        Call<ResponseBody> call = downloadService.downloadFile("Bearer ".concat(bearerAuth), url);
        call.enqueue(new RetryCallback<ResponseBody>() {

            @Override
            public void onFailedAfterRetry(Throwable t) {
                //downloading error
                playSavedFile.onSavedError();
            }


            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A response with a non-success status takes the same error path as a network
                // failure.
                if (response.isSuccessful()) {
                    if (writeResponseBodyToDisk(response.body(), targetFile)) {
                        // The id comes from the URL rather than from the caller, so a listener
                        // whose message has no id can adopt it.
                        String id = Utils.generateIdUrlBased(url);
                        //play saved local file
                        playSavedFile.onSavedFile(id, targetFile);
                    } else {
                        //writing file error
                        playSavedFile.onSavedError();
                    }
                } else {
                    //downloading error
                    playSavedFile.onSavedError();
                }
            }

        });
    }

    /**
     * Copies the body to fileName in reads of at most 4096 bytes until read returns -1. For
     * example, a 10,000-byte body needs at least three reads (4096, 4096, 1808). Returns true only
     * when the copy and the flush succeed, and any IOException while reading or writing gives
     * false.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File audioFile = new File(fileName);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] fileReader = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(audioFile);

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed even after a failed copy. An IOException from close
                // escapes the inner try and is caught by the outer one, which turns a finished
                // copy into false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public interface FileDownloadService {
        @GET
        Call<ResponseBody> downloadFile(@Header("Authorization") String auth, @Url String fileUrl);
    }


    public interface PlaySavedFile {
        void onSavedFile(String id, String filePath);

        void onSavedError();
    }


}
