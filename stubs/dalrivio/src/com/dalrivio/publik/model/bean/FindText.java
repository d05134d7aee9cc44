// Stand-in for the editing SDK's speech-recognition task status bean (com.dalrivio.publik):
// the reply {"Response":{"Data":{"Result":"..."}}} that Audio2TextModel reads.
package com.dalrivio.publik.model.bean;

import com.google.gson.annotations.SerializedName;

public class FindText {
    @SerializedName("Response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("Data")
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data {
        @SerializedName("Result")
        private String result;

        public String getResult() {
            return result;
        }
    }
}
