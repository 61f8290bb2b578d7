/*
 * Builds the HTTP requests for video call rooms under basePath + "/v1.0/video_calls/rooms" and
 * passes them to OkHttpAdapter helpers that parse replies into VideoCallEntity objects.
 * createVideoCall POSTs a room name, list GETs the caller's rooms with optional filters, read GETs
 * one room by id, and update PATCHes its status. Both request bodies come from overloaded getBody
 * methods that return null if building the JSON fails.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VideoCallNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallOkHttpAdapter extends OkHttpAdapter implements VideoCallNetworkProvider {

    public VideoCallOkHttpAdapter(KeychainProvider keychainProvider,
                                  HttpClient httpClient,
                                  ApiParser apiParser,
                                  ResourceManager resourceManager,
                                  PackageManager packageManager,
                                  DateUtils dateUtils,
                                  HttpCallStorageProvider httpCallStorageProvider) {

        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<VideoCallEntity> createVideoCall(CreateVideoCall.Request request) throws NetworkProviderException {
        // Creates a room and returns the parsed VideoCallEntity for it.
        return getEntityResponse(
                new HttpRequest.Builder()
                        .setMethod(HttpRequest.Method.POST)
                        .setUrl(basePath + "/v1.0/video_calls/rooms")
                        .setBody(getBody(request))
                        .setHeaders(getHeaders())
                        .build(),
                VideoCallEntity.class
        );
    }

    /**
     * The body holds only "room_name". A JSONException prints a stack trace and returns null.
     */
    private String getBody(CreateVideoCall.Request request) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("room_name", request.roomName);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public EntityListResponse<VideoCallEntity> list(EntityListRequest request) throws NetworkProviderException {
        // The filter string is added right after the "/rooms/me" path. Unlike the therapy pause
        // list, no page size is added.
        String filtersQuery = formatQueryParams(request.params);

        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/video_calls/rooms/me" + filtersQuery)
                .setHeaders(getHeaders())
                .build();

        // The TypeToken subclass keeps the ArrayList<VideoCallEntity> type through erasure so the
        // list can be parsed into entities.
        return getEntityListResponse(
                httpRequest,
                new TypeToken<ArrayList<VideoCallEntity>>() {}.getType(),
                VideoCallEntity.class
        );
    }

    @Override
    public EntityResponse<VideoCallEntity> read(EntityRequest request) throws NetworkProviderException {
        // The room id is appended to the path as given, so an id of "7" gives a URL ending in
        // "/video_calls/rooms/7".
        return getEntityResponse(
                new HttpRequest.Builder()
                        .setMethod(HttpRequest.Method.GET)
                        .setUrl(basePath + "/v1.0/video_calls/rooms/" + request.id)
                        .setHeaders(getHeaders())
                        .build(),
                VideoCallEntity.class
        );
    }

    @Override
    public EntityResponse<VideoCallEntity> update(UpdateVideoCall.Request request) throws NetworkProviderException {
        // A PATCH is sent to the room's own URL, and the reply is parsed into the updated
        // VideoCallEntity.
        return getEntityResponse(
                new HttpRequest.Builder()
                        .setMethod(HttpRequest.Method.PATCH)
                        .setUrl(basePath + "/v1.0/video_calls/rooms/" + request.id)
                        .setBody(getBody(request))
                        .setHeaders(getHeaders())
                        .build(),
                VideoCallEntity.class
        );
    }

    /**
     * roomStatus passes through toString(), so a null status throws a NullPointerException that
     * the catch does not handle. "missed_call" is stored as given.
     */
    private String getBody(UpdateVideoCall.Request request) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("room_status", request.roomStatus.toString());
            jsonObject.accumulate("missed_call", request.missedCall);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }
}
