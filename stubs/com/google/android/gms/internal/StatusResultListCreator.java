// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes and reads a StatusResultList: version code, status, then the results, each a Status,
 * as status codes.
 */
public class StatusResultListCreator implements Parcelable.Creator<StatusResultList> {

	public static void writeToParcel(StatusResultList list, Parcel parcel, int flags) {
		parcel.writeInt(list.versionCode);
		parcel.writeInt(list.status == null ? 0 : 1);
		if (list.status != null)
			parcel.writeInt(list.status.getStatusCode());
		if (list.results == null) {
			parcel.writeInt(-1);
			return;
		}
		parcel.writeInt(list.results.size());
		for (Object result : list.results)
			parcel.writeInt(((Status) result).getStatusCode());
	}

	@Override
	public StatusResultList createFromParcel(Parcel parcel) {
		int versionCode = parcel.readInt();
		Status status = parcel.readInt() == 0 ? null : new Status(parcel.readInt());
		int count = parcel.readInt();
		List results = null;
		if (count >= 0) {
			results = new ArrayList();
			for (int n = 0; n < count; n++)
				results.add(new Status(parcel.readInt()));
		}
		return new StatusResultList(versionCode, status, results);
	}

	@Override
	public StatusResultList[] newArray(int size) {
		return new StatusResultList[size];
	}
}
