// Stand-in for the push SDK's UTrack (com.umeng.message), which is not served: only its callback
// interface.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
