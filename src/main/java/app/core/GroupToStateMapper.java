/*
 * Builds a CurrentUser from a FreaGroupData according to the type in the group's own UUIDs, and
 * returns null when the needed details are missing or the type is neither CHILD nor MEMBER.
 * HomeViewModel runs it on each group-observation result and posts only non-null users, so a null
 * result here leaves the shown user as it was.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.ChildDetails;
import com.telteno.ucf.interfaces.frea.FreaGroupData;
import com.telteno.ucf.interfaces.frea.MemberDetails;
import com.telteno.ucf.interfaces.frea.UserAvatar;

import app.core.edu;
import app.core.eez;

final class GroupToStateMapper extends eez implements edu {
    public static final GroupToStateMapper INSTANCE = new GroupToStateMapper();

    GroupToStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MemberDetails memberDetails = null;
        FreaGroupData group = (FreaGroupData) obj;
        switch (group.getMyUuids().getType()) {
            case CHILD:
                // A child is looked up by profile UUID in the children map, and a missing child or
                // missing details gives null.
                FreaGroupData.Child child = (FreaGroupData.Child) group.getChildren().get(group.getMyUuids().getProfileUuid());
                ChildDetails childDetailData = child != null ? child.getDetailData() : null;
                if (childDetailData == null) {
                    return null;
                }
                String name = childDetailData.getName();
                UserType userType = UserType.SUB_USER;
                String pngUrl = childDetailData.getAvatar().getPngUrl();
                // The email shown for a child is the group owner's, read from the members map by
                // owner UUID; it stays null when the owner is not among the members.
                FreaGroupData.Member member = (FreaGroupData.Member) group.getMembers().get(group.getOwnerUuid());
                if (member != null) {
                    memberDetails = member.getDetailData();
                }
                // A child gets only a first name and the SUB_USER type, and the last name stays
                // null.
                return new CurrentUser(name, null, userType, pngUrl, memberDetails != null ? memberDetails.getEmailAddr() : null);
            case MEMBER:
                // A member is looked up by user UUID rather than profile UUID.
                FreaGroupData.Member member2 = (FreaGroupData.Member) group.getMembers().get(group.getMyUuids().getUserUuid());
                MemberDetails detailData = member2 != null ? member2.getDetailData() : null;
                if (detailData != null) {
                    String firstName = detailData.getFirstName();
                    String lastName = detailData.getLastName();
                    UserType userType2 = UserType.USER;
                    UserAvatar avatar = detailData.getAvatar();
                    // The avatar may be absent for a member, which leaves the picture URL null.
                    String pngUrl2 = avatar != null ? avatar.getPngUrl() : null;
                    String emailAddr = detailData.getEmailAddr();
                    return new CurrentUser(firstName, lastName, userType2, pngUrl2, emailAddr);
                } else {
                    return null;
                }
            default:
                return null;
        }
    }
}
