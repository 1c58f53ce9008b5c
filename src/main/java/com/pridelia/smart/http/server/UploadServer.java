/*
 * Declares the Retrofit image upload client. image posts one multipart part and returns a String
 * result, and Builder.getServer obtains an instance using "api/school/upload/".
 */
package com.pridelia.smart.http.server;

import com.pridelia.smart.base.httpbean.BaseObjResult;
import com.pridelia.smart.http.HttpUtils;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadServer {

    @Multipart
    @POST("image")
    Observable<BaseObjResult<String>> image(
            @Part MultipartBody.Part image);

    class Builder {
        public static UploadServer getServer() {
            return HttpUtils.getInstance().getServer(UploadServer.class, "api/school/upload/");
        }
    }


}
