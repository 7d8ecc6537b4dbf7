// Stand-in for the Polyv VOD SDK's IPolyvOnGestureClickListener (com.easefun.polyvsdk).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
