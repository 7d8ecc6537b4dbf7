// Stand-in for the Polyv VOD SDK's IPolyvOnPreparedListener2 (com.easefun.polyvsdk).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
