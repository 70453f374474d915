/*
 * Maps ProfileType ordinals to case numbers for a switch on that enum, with MEMBER as 1 and CHILD
 * as 2.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

public final class ProfileTypeSwitchMap {
   /**
    * Sized by the enum's value count; any profile type not assigned below keeps 0, which matches
    * no case.
    */
   public static final int[] $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType = new int[FreaGroupData.MyUuids.ProfileType.values().length];

   static {
      $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.MEMBER.ordinal()] = 1;
      $SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$MyUuids$ProfileType[FreaGroupData.MyUuids.ProfileType.CHILD.ordinal()] = 2;
   }
}
