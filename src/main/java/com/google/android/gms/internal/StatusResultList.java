/*
 * Holds a Status together with an untyped list of results, and exposes the status as its Result,
 * so it can be parcelled through the SafeParcelable machinery.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class StatusResultList implements Result, SafeParcelable {
  /**
   * Android's Parcelable convention looks up a static field named CREATOR to rebuild instances
   * from a Parcel.
   */
  public static final StatusResultListCreator CREATOR = new StatusResultListCreator();
  public List results;
  public Status status;
  final int versionCode;
  
  /**
   * Leaves status and results null; getStatus returns null until status is assigned.
   */
  public StatusResultList() {
    this.versionCode = 1;
  }
  
  StatusResultList(int versionCode, Status status, List results) {
    this.versionCode = versionCode;
    this.status = status;
    this.results = results;
  }
  
  @Override
  public Status getStatus() { return this.status; }
  
  @Override
  public int describeContents() { return 0; }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Serialization is delegated to the creator's static writer, so field layout changes belong
    // there.
    StatusResultListCreator.writeToParcel(this, parcel, flags);
  }
}
