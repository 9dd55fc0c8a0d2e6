// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An invitation to a match; its id is the id of the match the local player is invited to.
 */
public final class Invitation implements Parcelable {
	public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
		@Override
		public Invitation createFromParcel(Parcel parcel) {
			// Only the id is parceled; the real Invitation also carries the inviter, creation time
			// and invitation type.
			return new Invitation(parcel.readString());
		}

		@Override
		public Invitation[] newArray(int size) {
			return new Invitation[size];
		}
	};

	private final String id;

	public Invitation(String id) {
		this.id = id;
	}

	/** The invitation id. */
	public String getInvitationId() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(id);
	}
}
