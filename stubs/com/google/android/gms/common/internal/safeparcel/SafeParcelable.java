// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
