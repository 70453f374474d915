package com.telteno.vpn.core;

import java.util.ArrayList;

import app.core.PackageDetails;

public final class R
{
  public static final class ListsHolder
  {
    public ArrayList<PackageDetails> packages;
    public ArrayList<String> strings;
    public ArrayList<String> extras;

    ListsHolder()
    {
      copyFrom(null, null, null, null);
    }

    private void copyFrom(
        ArrayList<PackageDetails> packages,
        ArrayList<String> strings,
        ArrayList<String> extras,
        ListsHolder holder)
    {
      this.packages = (holder != null) ? new ArrayList<PackageDetails>(holder.packages)
                                       : new ArrayList<PackageDetails>();
      this.strings = (holder != null) ? new ArrayList<String>(holder.strings) : new ArrayList<String>();
      this.extras = (holder != null) ? new ArrayList<String>(holder.extras) : new ArrayList<String>();

      if (packages != null)
      {
        this.packages.addAll(packages);
      }
      if (strings != null)
      {
        this.strings.addAll(strings);
      }
      if (extras != null)
      {
        this.extras.addAll(extras);
      }
    }

    public ListsHolder(ArrayList<PackageDetails> packages, ArrayList<String> strings, ArrayList<String> extras)
    {
      copyFrom(packages, strings, extras, null);
    }
  }

  private R() { }
}
