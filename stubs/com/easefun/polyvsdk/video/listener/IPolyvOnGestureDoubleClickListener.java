// Stand-in for the Polyv VOD SDK's IPolyvOnGestureDoubleClickListener (com.easefun.polyvsdk).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureDoubleClickListener {
    void callback();
}
