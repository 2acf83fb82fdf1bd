// Stand-in for the ad SDK's UnifiedAdMapper, which is not served: the assets of a unified ad: those of both other mappers and the media aspect ratio.
package com;

import android.os.RemoteException;

public interface UnifiedAdMapper extends AppInstallAdMapper, ContentAdMapper {
    float getMediaAspectRatio() throws RemoteException;
}
