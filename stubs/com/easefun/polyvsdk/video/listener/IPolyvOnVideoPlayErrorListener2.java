// Stand-in for the Polyv VOD SDK's IPolyvOnVideoPlayErrorListener2 (com.easefun.polyvsdk).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int playErrorReason);
}
