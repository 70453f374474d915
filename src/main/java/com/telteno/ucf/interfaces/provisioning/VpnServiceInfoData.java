/*
 * Bundles a service URL, a time-to-live value and two string maps of headers and parameters, and
 * carries them between Android components as a Parcelable with value-based equals, hashCode and
 * toString. The no-argument constructor yields a placeholder with ttl -1, an empty URL and empty
 * maps. writeToParcel and the creator share one layout: ttl, URL, then each map as a count
 * followed by key and value strings, headers before params. ttl and serviceUrl are private, while
 * both maps are public fields held by reference.
 */
package com.telteno.ucf.interfaces.provisioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.Intrinsics;

public final class VpnServiceInfoData implements Parcelable {

    private final int ttl;
    
    private final String serviceUrl;

    public final HashMap<String, String> headers;

    public final HashMap<String, String> params;

    public VpnServiceInfoData(int ttl, String serviceUrl, HashMap<String, String> headers, HashMap<String, String> params) {
        Intrinsics.checkNotNullParameter((Object) serviceUrl, "serviceUrl");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(params, "params");
        this.ttl = ttl;
        this.serviceUrl = serviceUrl;
        this.headers = headers;
        this.params = params;
    }

    public VpnServiceInfoData() {
        this(-1, "", new HashMap(), new HashMap());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // ttl and URL come first, and the reader takes them in this order before any map data.
        parcel.writeInt(ttl);
        parcel.writeString(serviceUrl);
        // Each map is written as its size and then alternating key and value strings, so {"k"="v"}
        // becomes 1, "k", "v"; the params map follows right after with no separator.
        Map hashmap = headers;
        parcel.writeInt(hashmap.size());
        Iterator iterator;
        for (iterator = hashmap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }

        hashmap = params;
        parcel.writeInt(hashmap.size());
        iterator = hashmap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry1 = (Map.Entry) iterator.next();
            parcel.writeString((String) entry1.getKey());
            parcel.writeString((String) entry1.getValue());
        }

    }

    public static final Parcelable.Creator CREATOR = new VpnServiceInfoDataCreator();

    public static final class VpnServiceInfoDataCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int i = parcel.readInt();
            String s = parcel.readString();

            int j = parcel.readInt();
            // The header count both sizes the map and bounds the loop, so exactly that many key
            // and value pairs are consumed before the params count is read.
            HashMap map = new HashMap(j);
            for (; j != 0; j--) {
                String s1 = parcel.readString();
                String s2 = parcel.readString();
                map.put(s1, s2);
            }

            int i1 = parcel.readInt();
            HashMap map1 = new HashMap(i1);
            for (; i1 != 0; i1--) {
                String s3 = parcel.readString();
                String s4 = parcel.readString();
                map1.put(s3, s4);
            }

            return new VpnServiceInfoData(i, s, map, map1);
        }

        @Override
        public Object[] newArray(int i) {
            return new VpnServiceInfoData[i];
        }
    }

    public boolean equals(Object other) {
        // Instances match only when ttl, URL and both maps are all equal, with the maps compared
        // by their entries.
        if(this != other) {
            if (other instanceof VpnServiceInfoData){
                VpnServiceInfoData vpnserviceinfodata = (VpnServiceInfoData) other;
                if (ttl != vpnserviceinfodata.ttl ||
                        !Intrinsics.areEqual((Object) serviceUrl, (Object) vpnserviceinfodata.serviceUrl) ||
                        !Intrinsics.areEqual(headers, vpnserviceinfodata.headers) ||
                        !Intrinsics.areEqual(params, vpnserviceinfodata.params))
                    return false;
            } else
                return false;
        }
        return true;
    }

    public int hashCode() {
        int i = ttl;
        String s = serviceUrl;
        int j;
        if(s != null) {
        j = s.hashCode();
    }else{
        j = 0;
    }
        HashMap hashmap = headers;
        int k;
        if (hashmap != null)
            k = hashmap.hashCode();
        else
            k = 0;
        HashMap l = params;
        int paramsHash = 0;
        if(l!=null)
            paramsHash = l.hashCode();

        // Expands to ttl*29791 + urlHash*961 + headersHash*31 + paramsHash in wrapping int
        // arithmetic; for ttl 2, a urlHash of 1 and two empty maps, that gives 59582 + 961 =
        // 60543.
        return ((i * 31 + j) * 31 + k) * 31 + paramsHash;
    }

    public String toString(){
        String s = (new StringBuilder()).append("VpnServiceInfoData(ttl=").append(ttl).append(", serviceUrl=")
                .append(serviceUrl).append(", headers=").append(headers).append(", params=")
                .append(params).append(")").toString();
        return s;
    }
}
