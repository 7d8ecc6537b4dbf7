// Stand-in for the Polyv VOD SDK's IPolyvOnSeekCompleteListener2 (com.easefun.polyvsdk).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnSeekCompleteListener2 {
    void onSeekComplete();
}
