// Stand-in for ExoPlayer's AV1 extension decoder (extension-av1, not served; it needs a native
// library): nothing is decoded here, and a released output buffer is just cleared.
package com.google.android.exoplayer2.ext.av1;

import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;

public class Gav1Decoder {

    public void releaseOutputBuffer(VideoDecoderOutputBuffer outputBuffer) {
        outputBuffer.clear();
    }
}
