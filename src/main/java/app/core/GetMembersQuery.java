/*
 * Defines a GraphQL query that fetches member profiles, and any per-user errors, for a list of
 * user uuids, together with the classes that hold its response. The query object exposes a fixed
 * id, the query text collapsed onto one line, an operation name and a Variables object that
 * carries the uuid list. Data.DataBuilder walks a reader through a chain of nested mappers that
 * builds the response tree with final fields: GetMembers holds lists of Member (with Avatar and
 * Formats) and of Error (with UserError and ErrorInfo). Each marshaller writes that tree back out
 * in the same field order. Every response class keeps a FIELDS array whose indexes its mapper and
 * marshaller share, caches toString and hashCode on first use, and, apart from Data, rejects a
 * null __typename.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.rt;
import app.core.rv;
import app.core.rx;
import app.core.rz;
import app.core.sa;
import app.core.sb;
import app.core.sd;
import app.core.se;
import app.core.sf;
import app.core.sg;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

/**
 * Serves the query text, id, name and variables to whoever drives it, and hands out a new
 * DataBuilder to turn a reader into GetMembersQuery.Data.
 */
public final class GetMembersQuery implements sa {
    /**
     * Returned as is by RemoteActionCompatParcelizer. No code here computes it or checks it
     * against QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "05abffa35b953e5b2a529b204d29344e1d0acb873a2ee8250fe546aace1f8861";

    // Whitespace runs are collapsed so the document is sent on a single line.
    private static final String QUERY_DOCUMENT = ("query GetAdultUserProfilesDetails($userUuids: [String]!) {\n" +
            "  getMembers(userUuids: $userUuids) {\n" +
            "    __typename\n" +
            "    members {\n" +
            "      __typename\n" +
            "      extref\n" +
            "      userUuid\n" +
            "      profileUuid\n" +
            "      profileType\n" +
            "      deviceUuids\n" +
            "      firstName\n" +
            "      lastName\n" +
            "      username\n" +
            "      emailAddr\n" +
            "      phoneNumber\n" +
            "      avatar {\n" +
            "        __typename\n" +
            "        avatarId\n" +
            "        formats {\n" +
            "          __typename\n" +
            "          svg\n" +
            "          png\n" +
            "        }\n" +
            "        backgroundColor\n" +
            "      }\n" +
            "    }\n" +
            "    errors {\n" +
            "      __typename\n" +
            "      field\n" +
            "      error {\n" +
            "        __typename\n" +
            "        userUuid\n" +
            "        errorInfo {\n" +
            "          __typename\n" +
            "          code\n" +
            "          status\n" +
            "          message\n" +
            "          transactionId\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}").replaceAll("\\s *", " ");

    /**
     * Shared by every instance and built once, since the name never varies. The string it returns
     * must stay equal to the operation name written after "query" in QUERY_DOCUMENT.
     */
    private static final rx OPERATION_NAME = new rx() {
        @Override
        public String MediaBrowserCompat$CustomActionResultReceiver() {
            return "GetAdultUserProfilesDetails";
        }
    };

    /**
     * Set once in the constructor and returned by read(), so the uuid list it holds is the one
     * passed in, not a copy made here.
     */
    private final GetMembersQuery.Variables variables;

    /**
     * Only the list reference is checked. An empty list is accepted, and so are null elements,
     * which reach the list writer in Variables unchanged.
     */
    public GetMembersQuery(List<String> userUuids) {
        // The check runs before the Variables object is built. A null list therefore fails here
        // with this message, before it can reach the values map as a null entry.
        if (userUuids == null) {
            throw new NullPointerException("userUuids == null");
        }
        this.variables = new GetMembersQuery.Variables(userUuids);
    }

    @Override
    public String RemoteActionCompatParcelizer() {
        return OPERATION_ID;
    }

    @Override
    public String IconCompatParcelizer() {
        return QUERY_DOCUMENT;
    }

    @Override
    public GetMembersQuery.Data read(sb.IF data) {
        return (GetMembersQuery.Data) data;
    }

    @Override
    public sb.aux read() {
        return variables;
    }

    @Override
    public sf<GetMembersQuery.Data> write() {
        return new GetMembersQuery.Data.DataBuilder();
    }

    @Override
    public rx MediaBrowserCompat$CustomActionResultReceiver() {
        return OPERATION_NAME;
    }

    /**
     * Presents the single userUuids variable in two forms. One is a read-only map keyed by
     * variable name. The other is a list writer that emits each uuid in order.
     */
    public static class Variables extends sb.aux implements rt, rv.aux {
        /**
         * The key put here must match the "variableName" placed in Data's argument map, or the
         * getMembers argument names a variable that is absent. The map is marked transient, so
         * Java serialization skips it.
         */
        private final transient Map<String, Object> values = new LinkedHashMap<String, Object>();

        /**
         * Kept as its own field, because the list writer iterates it directly rather than going
         * through the values map.
         */
        final List<String> userUuids;

        Variables(List<String> userUuids) {
            this.userUuids = userUuids;
            // Stores the list under "userUuids". This is the only put into the map, so it always
            // holds exactly one entry.
            this.values.put("userUuids", userUuids);
        }

        @Override
        public Map<String, Object> IconCompatParcelizer() {
            return Collections.unmodifiableMap(values);
        }

        @Override
        public void IconCompatParcelizer(rv writer) {
            writer.write("userUuids", this);
        }

        @Override
        public void MediaBrowserCompat$CustomActionResultReceiver(rv.iF listItemWriter) {
            for (String userUuid : userUuids) {
                listItemWriter.IconCompatParcelizer(userUuid);
            }
        }

        @Override
        public rt write() {
            return this;
        }
    }

    /**
     * The root of the response tree. Its single getMembers field may be null, and unlike the
     * nested classes it has no __typename to check.
     */
    public static final class Data implements sb.IF {
        static final rz[] FIELDS;

        static {
            // Builds the argument map {"userUuids": {"kind": "Variable", "variableName":
            // "userUuids"}}. This binds the field's userUuids argument to the variable of the same
            // name rather than to a literal value.
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            UnmodifiableMapBuilder userUuidsVariable = new UnmodifiableMapBuilder<>(2);
            userUuidsVariable.put("kind", "Variable");
            userUuidsVariable.put("variableName", "userUuids");
            // The inner map is wrapped as unmodifiable before it goes into the outer one, so
            // neither level can be changed once FIELDS is built.
            Map userUuidsArgument = Collections.unmodifiableMap(userUuidsVariable.build());
            arguments.put("userUuids", userUuidsArgument);
            Map argumentMap = Collections.unmodifiableMap(arguments.build());
            // FIELDS[0] is the only entry. Both the marshaller and DataBuilder refer to it by that
            // index.
            FIELDS = new rz[]{
                    new rz(rz.d.OBJECT, "getMembers", "getMembers", argumentMap, true, Collections.<rz.aux>emptyList())
            };
        }

        /**
         * Filled on the first call to toString and reused afterwards. Two threads may both build
         * the string, but each builds the same text.
         */
        private transient volatile String cachedToString;

        /**
         * Holds the hash once it has been computed. It is valid only while hashCodeComputed is
         * true.
         */
        private transient volatile int cachedHashCode;

        /**
         * Set only after cachedHashCode is written. Because both fields are volatile, a thread
         * that reads this flag as true also sees the stored hash.
         */
        private transient volatile boolean hashCodeComputed;

        final GetMembersQuery.GetMembers getMembers;

        /**
         * Accepts null, and the marshaller then writes null for the getMembers field.
         */
        public Data(GetMembersQuery.GetMembers getMembers) {
            this.getMembers = getMembers;
        }

        @Override
        public se MediaBrowserCompat$CustomActionResultReceiver() {
            return (writer) -> writer.RemoteActionCompatParcelizer(FIELDS[0], getMembers != null ? getMembers.marshaller() : null);
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getMembers=" + getMembers
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.Data) {
                GetMembersQuery.Data that = (GetMembersQuery.Data) o;
                return ((this.getMembers == null) ? (that.getMembers == null) : this.getMembers.equals(that.getMembers));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (getMembers == null) ? 0 : getMembers.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads the single getMembers object from the reader and wraps it in Data. The nested
         * reading is handed to the GetMembersMapper held in the field.
         */
        public static final class DataBuilder implements sf<GetMembersQuery.Data> {
            /**
             * Created once per builder and reused for every read. It holds no per-read state, so
             * repeated reads do not affect each other.
             */
            final GetMembersQuery.GetMembers.GetMembersMapper getMembersFieldMapper = new GetMembersQuery.GetMembers.GetMembersMapper();

            @Override
            public Data IconCompatParcelizer(sd reader) {
                // Passes a callback that the reader gives a sub-reader for the getMembers object.
                // The callback forwards to the mapper's map method.
                final GetMembersQuery.GetMembers getMembers = reader.IconCompatParcelizer(FIELDS[0], new sd.cOn<GetMembersQuery.GetMembers>() {
                    @Override
                    public GetMembersQuery.GetMembers write(sd reader) {
                        return getMembersFieldMapper.map(reader);
                    }
                });

                // Wraps whatever the reader returned, null included, so a missing getMembers gives
                // a Data with a null field rather than an error.
                return new GetMembersQuery.Data(getMembers);
            }
        }
    }

    /**
     * Holds the two lists returned by getMembers, the found members and the per-user errors.
     * Either list may be null.
     */
    public static final class GetMembers {
        /**
         * Indexes 0 to 2 are __typename, members and errors. The marshaller and GetMembersMapper
         * both use these positions, so adding or reordering an entry means updating every
         * FIELDS[n] in both. The fifth constructor argument is false only for __typename, the one
         * field whose constructor rejects null.
         */
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.LIST, "members", "members", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.LIST, "errors", "errors", null, true, Collections.<rz.aux>emptyList())
        };

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        final String typename;

        final List<Member> members;

        final List<Error> errors;

        /**
         * Only __typename must be non-null. The two lists are kept by reference, and null is
         * allowed for each.
         */
        public GetMembers(String typename, List<Member> members, List<Error> errors) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.members = members;
            this.errors = errors;
        }

        public se marshaller() {
            // Writes the fields in FIELDS order: typename first, then each list. Each list is
            // given a callback that writes every element through that element's own marshaller.
            return new se() {
                @Override
                public void MediaBrowserCompat$CustomActionResultReceiver(sg writer) {
                    writer.IconCompatParcelizer(FIELDS[0], typename);
                    writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[1], members, new sg.aux() {
                        @Override
                        public void read(List items, sg.If itemWriter) {
                            // Uses an unchecked cast to List<Member>. A list holding any other
                            // type fails with ClassCastException during iteration, not when the
                            // list is handed over.
                            for (Member member : (List<Member>) items) {
                                itemWriter.write(member.marshaller());
                            }
                        }
                    });
                    writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[2], errors, new sg.aux() {
                        @Override
                        public void read(List items, sg.If itemWriter) {
                            // Handles errors the same way as members. Each Error writes its own
                            // nested UserError and ErrorInfo through its marshaller.
                            for (Error error : (List<Error>) items) {
                                itemWriter.write(error.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "GetMembers{"
                        + "__typename=" + typename + ", "
                        + "members=" + members + ", "
                        + "errors=" + errors
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.GetMembers) {
                GetMembersQuery.GetMembers that = (GetMembersQuery.GetMembers) o;
                // Calls typename.equals without a null guard, which relies on the constructor
                // check that typename is never null. The lists use List.equals, so order and
                // element equality both count.
                return this.typename.equals(that.typename)
                        && ((this.members == null) ? (that.members == null) : this.members.equals(that.members))
                        && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (members == null) ? 0 : members.hashCode();
                h *= 1000003;
                h ^= (errors == null) ? 0 : errors.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads a getMembers object and builds the nested Member and Error mappers just once. A
         * single GetMembersMapper can then read many objects.
         */
        public static final class GetMembersMapper implements sf<GetMembersQuery.GetMembers> {
            final GetMembersQuery.Member.MemberMapper memberFieldMapper = new GetMembersQuery.Member.MemberMapper();

            final GetMembersQuery.Error.ErrorMapper errorFieldMapper = new GetMembersQuery.Error.ErrorMapper();

            @Override
            public GetMembersQuery.GetMembers IconCompatParcelizer(sd reader) {
                // Forwards to map, which is public so that DataBuilder can call it directly from
                // its callback.
                return map(reader);
            }

            public GetMembersQuery.GetMembers map(sd reader) {
                // Reads the fields in FIELDS order. If the reader returns null for __typename, the
                // constructor call below throws NullPointerException.
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                // Gives the reader a per-item callback. Each item is read as an object and built
                // by memberFieldMapper, so one list element gives one Member.
                final List<Member> members = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[1], new sd.aux<Member>() {
                    @Override
                    public Member read(sd.iF listItemReader) {
                        return listItemReader.read(new sd.cOn<Member>() {
                            @Override
                            public Member write(sd reader) {
                                return memberFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Mirrors the members read, with errorFieldMapper building each Error. The
                // resulting list keeps the order in which the reader delivers items.
                final List<Error> errors = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[2], new sd.aux<Error>() {
                    @Override
                    public Error read(sd.iF listItemReader) {
                        return listItemReader.read(new sd.cOn<Error>() {
                            @Override
                            public Error write(sd reader) {
                                return errorFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Passes both lists on as returned by the reader, without copying or null
                // replacement.
                return new GetMembersQuery.GetMembers(typename, members, errors);
            }
        }
    }

    /**
     * One member profile. Only __typename is required, and every other field, including the
     * avatar, may be null.
     */
    public static final class Member {
        /**
         * Twelve entries. Index 5 is the deviceUuids list and index 11 the avatar object, and the
         * rest are strings. Both the marshaller and MemberMapper refer to fields by these
         * positions.
         */
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "extref", "extref", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "userUuid", "userUuid", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "profileType", "profileType", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.LIST, "deviceUuids", "deviceUuids", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "firstName", "firstName", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "lastName", "lastName", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "username", "username", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "emailAddr", "emailAddr", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "phoneNumber", "phoneNumber", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.OBJECT, "avatar", "avatar", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String extref;

        final String userUuid;

        final String profileUuid;

        final String profileType;

        final List<String> deviceUuids;

        final String firstName;

        final String lastName;

        final String username;

        final String emailAddr;

        final String phoneNumber;

        final Avatar avatar;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only typename is checked. The deviceUuids list and the avatar are stored by reference as
         * given.
         */
        public Member(String typename, String extref, String userUuid, String profileUuid, String profileType, List<String> deviceUuids, String firstName, String lastName, String username, String emailAddr, String phoneNumber, Avatar avatar) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.extref = extref;
            this.userUuid = userUuid;
            this.profileUuid = profileUuid;
            this.profileType = profileType;
            this.deviceUuids = deviceUuids;
            this.firstName = firstName;
            this.lastName = lastName;
            this.username = username;
            this.emailAddr = emailAddr;
            this.phoneNumber = phoneNumber;
            this.avatar = avatar;
        }

        public se marshaller() {
            return new se() {
                // Writes the fields in exactly FIELDS order, from index 0 to 11. Keep any new
                // field in the same position here, in MemberMapper and in FIELDS.
                @Override
                public void MediaBrowserCompat$CustomActionResultReceiver(sg writer) {
                    writer.IconCompatParcelizer(FIELDS[0], typename);
                    writer.IconCompatParcelizer(FIELDS[1], extref);
                    writer.IconCompatParcelizer(FIELDS[2], userUuid);
                    writer.IconCompatParcelizer(FIELDS[3], profileUuid);
                    writer.IconCompatParcelizer(FIELDS[4], profileType);
                    writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[5], deviceUuids, new sg.aux() {
                        @Override
                        public void read(List items, sg.If itemWriter) {
                            // Writes each device uuid string as a plain list item. An empty list
                            // writes no items.
                            for (String item : (List<String>) items) {
                                itemWriter.write(item);
                            }
                        }
                    });
                    writer.IconCompatParcelizer(FIELDS[6], firstName);
                    writer.IconCompatParcelizer(FIELDS[7], lastName);
                    writer.IconCompatParcelizer(FIELDS[8], username);
                    writer.IconCompatParcelizer(FIELDS[9], emailAddr);
                    writer.IconCompatParcelizer(FIELDS[10], phoneNumber);
                    // Checks for null before calling avatar.marshaller(), so a member without an
                    // avatar writes null instead of throwing.
                    writer.RemoteActionCompatParcelizer(FIELDS[11], avatar != null ? avatar.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Includes every field, and the nested avatar through Avatar.toString, which also
                // caches its own string.
                cachedToString = "Member{"
                        + "__typename=" + typename + ", "
                        + "extref=" + extref + ", "
                        + "userUuid=" + userUuid + ", "
                        + "profileUuid=" + profileUuid + ", "
                        + "profileType=" + profileType + ", "
                        + "deviceUuids=" + deviceUuids + ", "
                        + "firstName=" + firstName + ", "
                        + "lastName=" + lastName + ", "
                        + "username=" + username + ", "
                        + "emailAddr=" + emailAddr + ", "
                        + "phoneNumber=" + phoneNumber + ", "
                        + "avatar=" + avatar
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.Member) {
                GetMembersQuery.Member that = (GetMembersQuery.Member) o;
                // typename is compared directly because the constructor guarantees it is non-null.
                // All other fields fall back to null-equals-null.
                return this.typename.equals(that.typename)
                        && ((this.extref == null) ? (that.extref == null) : this.extref.equals(that.extref))
                        && ((this.userUuid == null) ? (that.userUuid == null) : this.userUuid.equals(that.userUuid))
                        && ((this.profileUuid == null) ? (that.profileUuid == null) : this.profileUuid.equals(that.profileUuid))
                        && ((this.profileType == null) ? (that.profileType == null) : this.profileType.equals(that.profileType))
                        && ((this.deviceUuids == null) ? (that.deviceUuids == null) : this.deviceUuids.equals(that.deviceUuids))
                        && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
                        && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
                        && ((this.username == null) ? (that.username == null) : this.username.equals(that.username))
                        && ((this.emailAddr == null) ? (that.emailAddr == null) : this.emailAddr.equals(that.emailAddr))
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
                        && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Twelve rounds of multiply-and-XOR in the same order as the fields. Changing the
                // order of these lines changes every hash, though equality is unaffected.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (extref == null) ? 0 : extref.hashCode();
                h *= 1000003;
                h ^= (userUuid == null) ? 0 : userUuid.hashCode();
                h *= 1000003;
                h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
                h *= 1000003;
                h ^= (profileType == null) ? 0 : profileType.hashCode();
                h *= 1000003;
                h ^= (deviceUuids == null) ? 0 : deviceUuids.hashCode();
                h *= 1000003;
                h ^= (firstName == null) ? 0 : firstName.hashCode();
                h *= 1000003;
                h ^= (lastName == null) ? 0 : lastName.hashCode();
                h *= 1000003;
                h ^= (username == null) ? 0 : username.hashCode();
                h *= 1000003;
                h ^= (emailAddr == null) ? 0 : emailAddr.hashCode();
                h *= 1000003;
                h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
                h *= 1000003;
                h ^= (avatar == null) ? 0 : avatar.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one member object. It holds an AvatarMapper instance for the nested avatar,
         * created once per MemberMapper.
         */
        public static final class MemberMapper implements sf<GetMembersQuery.Member> {
            final GetMembersQuery.Avatar.AvatarMapper avatarFieldMapper = new GetMembersQuery.Avatar.AvatarMapper();

            @Override
            public GetMembersQuery.Member IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            public GetMembersQuery.Member map(sd reader) {
                // Reads the fields in FIELDS order from 0 to 11. A null __typename makes the
                // constructor throw.
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String extref = reader.IconCompatParcelizer(FIELDS[1]);
                final String userUuid = reader.IconCompatParcelizer(FIELDS[2]);
                final String profileUuid = reader.IconCompatParcelizer(FIELDS[3]);
                final String profileType = reader.IconCompatParcelizer(FIELDS[4]);
                // Reads deviceUuids item by item, each as a string, through the list item reader.
                final List<String> deviceUuids = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[5], new sd.aux<String>() {
                    @Override
                    public String read(sd.iF listItemReader) {
                        return listItemReader.IconCompatParcelizer();
                    }
                });
                final String firstName = reader.IconCompatParcelizer(FIELDS[6]);
                final String lastName = reader.IconCompatParcelizer(FIELDS[7]);
                final String username = reader.IconCompatParcelizer(FIELDS[8]);
                final String emailAddr = reader.IconCompatParcelizer(FIELDS[9]);
                final String phoneNumber = reader.IconCompatParcelizer(FIELDS[10]);
                // Reads the avatar through a callback that passes the sub-reader to
                // avatarFieldMapper.map. What it returns, possibly null, goes straight into the
                // constructor.
                final Avatar avatar = reader.IconCompatParcelizer(FIELDS[11], new sd.cOn<Avatar>() {
                    @Override
                    public Avatar write(sd reader) {
                        return avatarFieldMapper.map(reader);
                    }
                });
                return new GetMembersQuery.Member(typename, extref, userUuid, profileUuid, profileType, deviceUuids, firstName, lastName, username, emailAddr, phoneNumber, avatar);
            }
        }
    }

    /**
     * The avatar of one member, with an optional Formats object under formats.
     */
    public static final class Avatar {
        /**
         * Index 2 is the formats object and the other entries are strings. The marshaller and
         * AvatarMapper use the same indexes.
         */
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "avatarId", "avatarId", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.OBJECT, "formats", "formats", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "backgroundColor", "backgroundColor", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String avatarId;

        final Formats formats;

        final String backgroundColor;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Avatar(String typename, String avatarId, Formats formats, String backgroundColor) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.avatarId = avatarId;
            this.formats = formats;
            this.backgroundColor = backgroundColor;
        }

        public se marshaller() {
            // Returns a lambda that writes the four fields in FIELDS order. The formats marshaller
            // is created only when formats is non-null.
            return (writer) -> {
                writer.IconCompatParcelizer(FIELDS[0], typename);
                writer.IconCompatParcelizer(FIELDS[1], avatarId);
                writer.RemoteActionCompatParcelizer(FIELDS[2], formats != null ? formats.marshaller() : null);
                writer.IconCompatParcelizer(FIELDS[3], backgroundColor);
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Avatar{"
                        + "__typename=" + typename + ", "
                        + "avatarId=" + avatarId + ", "
                        + "formats=" + formats + ", "
                        + "backgroundColor=" + backgroundColor
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.Avatar) {
                GetMembersQuery.Avatar that = (GetMembersQuery.Avatar) o;
                // Formats equality is delegated to Formats.equals, so avatars that hold equal
                // format strings compare equal.
                return this.typename.equals(that.typename)
                        && ((this.avatarId == null) ? (that.avatarId == null) : this.avatarId.equals(that.avatarId))
                        && ((this.formats == null) ? (that.formats == null) : this.formats.equals(that.formats))
                        && ((this.backgroundColor == null) ? (that.backgroundColor == null) : this.backgroundColor.equals(that.backgroundColor));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same scheme as the other classes. An avatar with every optional field null
                // hashes from typename alone, plus three multiply-and-XOR-0 rounds.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (avatarId == null) ? 0 : avatarId.hashCode();
                h *= 1000003;
                h ^= (formats == null) ? 0 : formats.hashCode();
                h *= 1000003;
                h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Has no state of its own. It reads formats through the static FormatsMapper.map, so it
         * needs no mapper field.
         */
        public static final class AvatarMapper implements sf<GetMembersQuery.Avatar> {
            @Override
            public GetMembersQuery.Avatar IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            public GetMembersQuery.Avatar map(sd reader) {
                // A null __typename from the reader makes the Avatar constructor throw
                // NullPointerException.
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String avatarId = reader.IconCompatParcelizer(FIELDS[1]);
                final Formats formats = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<Formats>() {
                    @Override
                    public Formats write(sd reader) {
                        // Calls the static map directly instead of going through a FormatsMapper
                        // instance.
                        return GetMembersQuery.Formats.FormatsMapper.map(reader);
                    }
                });
                final String backgroundColor = reader.IconCompatParcelizer(FIELDS[3]);
                return new GetMembersQuery.Avatar(typename, avatarId, formats, backgroundColor);
            }
        }
    }

    /**
     * The leaf holding the svg and png strings. It has no nested objects, so its marshaller and
     * mapper read only scalars.
     */
    public static final class Formats {
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "svg", "svg", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "png", "png", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String svg;

        final String png;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Formats(String typename, String svg, String png) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.svg = svg;
            this.png = png;
        }

        public se marshaller() {
            // Writes __typename, svg and png in FIELDS order, with no nested marshallers.
            return (writer) -> {
                writer.IconCompatParcelizer(FIELDS[0], typename);
                writer.IconCompatParcelizer(FIELDS[1], svg);
                writer.IconCompatParcelizer(FIELDS[2], png);
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Formats{"
                        + "__typename=" + typename + ", "
                        + "svg=" + svg + ", "
                        + "png=" + png
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.Formats) {
                GetMembersQuery.Formats that = (GetMembersQuery.Formats) o;
                return this.typename.equals(that.typename)
                        && ((this.svg == null) ? (that.svg == null) : this.svg.equals(that.svg))
                        && ((this.png == null) ? (that.png == null) : this.png.equals(that.png));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // With svg and png both null, the result is typename's hash mixed through three
                // rounds, each adding a multiply by 1000003.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (svg == null) ? 0 : svg.hashCode();
                h *= 1000003;
                h ^= (png == null) ? 0 : png.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * The instance method forwards to the static map, so callers can use either form and get
         * the same result.
         */
        public static final class FormatsMapper implements sf<GetMembersQuery.Formats> {
            @Override
            public GetMembersQuery.Formats IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            /**
             * Static because it holds no state. AvatarMapper calls it without creating an
             * instance.
             */
            public static GetMembersQuery.Formats map(sd reader) {
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String svg = reader.IconCompatParcelizer(FIELDS[1]);
                final String png = reader.IconCompatParcelizer(FIELDS[2]);
                return new GetMembersQuery.Formats(typename, svg, png);
            }
        }
    }

    /**
     * Inside GetMembersQuery, the plain name Error refers to this class and not to
     * java.lang.Error. Code here that means the JVM error type must use its full name.
     */
    public static final class Error {
        /**
         * Index 1 is the field string and index 2 the nested UserError object.
         */
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "field", "field", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.OBJECT, "error", "error", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String field;

        final UserError error;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public Error(String typename, String field, UserError error) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.field = field;
            this.error = error;
        }

        public se marshaller() {
            // Checks error for null before calling its marshaller, and writes null when it is
            // absent.
            return (writer) -> {
                writer.IconCompatParcelizer(FIELDS[0], typename);
                writer.IconCompatParcelizer(FIELDS[1], field);
                writer.RemoteActionCompatParcelizer(FIELDS[2], error != null ? error.marshaller() : null);
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Error{"
                        + "__typename=" + typename + ", "
                        + "field=" + field + ", "
                        + "error=" + error
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.Error) {
                GetMembersQuery.Error that = (GetMembersQuery.Error) o;
                return this.typename.equals(that.typename)
                        && ((this.field == null) ? (that.field == null) : this.field.equals(that.field))
                        && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (field == null) ? 0 : field.hashCode();
                h *= 1000003;
                h ^= (error == null) ? 0 : error.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Reads one errors entry. It holds a UserErrorMapper instance created once and reused for
         * every nested error.
         */
        public static final class ErrorMapper implements sf<GetMembersQuery.Error> {
            final GetMembersQuery.UserError.UserErrorMapper errorFieldMapper = new GetMembersQuery.UserError.UserErrorMapper();

            @Override
            public GetMembersQuery.Error IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            /**
             * Reads in FIELDS order. A null __typename makes the Error constructor throw, and a
             * null nested object gives an Error whose error field is null.
             */
            public GetMembersQuery.Error map(sd reader) {
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String field = reader.IconCompatParcelizer(FIELDS[1]);
                final UserError error = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<UserError>() {
                    @Override
                    public UserError write(sd reader) {
                        return errorFieldMapper.map(reader);
                    }
                });
                return new GetMembersQuery.Error(typename, field, error);
            }
        }
    }

    /**
     * The nested error for one user: a userUuid and an optional ErrorInfo.
     */
    public static final class UserError {
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "userUuid", "userUuid", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.OBJECT, "errorInfo", "errorInfo", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String userUuid;

        final ErrorInfo errorInfo;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public UserError(String typename, String userUuid,
                         ErrorInfo errorInfo) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.userUuid = userUuid;
            this.errorInfo = errorInfo;
        }

        public se marshaller() {
            return (writer) -> {
                writer.IconCompatParcelizer(FIELDS[0], typename);
                writer.IconCompatParcelizer(FIELDS[1], userUuid);
                writer.RemoteActionCompatParcelizer(FIELDS[2], errorInfo != null ? errorInfo.marshaller() : null);
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The text is labelled "Error1", not "UserError", so logged output shows that
                // label for this type.
                cachedToString = "Error1{"
                        + "__typename=" + typename + ", "
                        + "userUuid=" + userUuid + ", "
                        + "errorInfo=" + errorInfo
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.UserError) {
                GetMembersQuery.UserError that = (GetMembersQuery.UserError) o;
                // ErrorInfo equality is delegated, so two UserErrors match only when all five
                // ErrorInfo fields match as well.
                return this.typename.equals(that.typename)
                        && ((this.userUuid == null) ? (that.userUuid == null) : this.userUuid.equals(that.userUuid))
                        && ((this.errorInfo == null) ? (that.errorInfo == null) : this.errorInfo
                        .equals(that.errorInfo));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (userUuid == null) ? 0 : userUuid.hashCode();
                h *= 1000003;
                h ^= (errorInfo == null) ? 0 : errorInfo.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        /**
         * Has no state and delegates the ErrorInfo read to the static ErrorInfoMapper.map.
         */
        public static final class UserErrorMapper implements sf<GetMembersQuery.UserError> {
            @Override
            public GetMembersQuery.UserError IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            public GetMembersQuery.UserError map(sd reader) {
                // A null __typename makes the UserError constructor throw. userUuid may be null.
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String userUuid = reader.IconCompatParcelizer(FIELDS[1]);
                final ErrorInfo errorInfo = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<ErrorInfo>() {
                    @Override
                    public ErrorInfo write(sd reader) {
                        return ErrorInfo.ErrorInfoMapper.map(reader);
                    }
                });
                return new GetMembersQuery.UserError(typename, userUuid, errorInfo);
            }
        }
    }

    /**
     * The details of one error: code, status, message and transactionId. status is the only
     * integer field in the response tree.
     */
    public static final class ErrorInfo {
        /**
         * Index 2 is declared as an INT, and the marshaller and mapper use other writer and reader
         * methods for it than for the string fields.
         */
        static final rz[] FIELDS = new rz[]{
                new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "code", "code", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.INT, "status", "status", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "message", "message", null, true, Collections.<rz.aux>emptyList()),
                new rz(rz.d.STRING, "transactionId", "transactionId", null, true, Collections.<rz.aux>emptyList())
        };

        final String typename;

        final String code;

        /**
         * Boxed Integer, so an absent status stays null rather than becoming 0. It counts as 0
         * only in hashCode.
         */
        final Integer status;

        final String message;

        final String transactionId;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        public ErrorInfo(String typename, String code, Integer status,
                         String message, String transactionId) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            this.code = code;
            this.status = status;
            this.message = message;
            this.transactionId = transactionId;
        }

        public se marshaller() {
            // The lambda writes the scalar fields in FIELDS order and writes status through its
            // own writer method.
            return (writer) -> {
                writer.IconCompatParcelizer(FIELDS[0], typename);
                writer.IconCompatParcelizer(FIELDS[1], code);
                writer.read(FIELDS[2], status);
                writer.IconCompatParcelizer(FIELDS[3], message);
                writer.IconCompatParcelizer(FIELDS[4], transactionId);
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "ErrorInfo{"
                        + "__typename=" + typename + ", "
                        + "code=" + code + ", "
                        + "status=" + status + ", "
                        + "message=" + message + ", "
                        + "transactionId=" + transactionId
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetMembersQuery.ErrorInfo) {
                GetMembersQuery.ErrorInfo that = (GetMembersQuery.ErrorInfo) o;
                return this.typename.equals(that.typename)
                        && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
                        && ((this.status == null) ? (that.status == null) : this.status
                        .equals(that.status))
                        && ((this.message == null) ? (that.message == null) : this.message
                        .equals(that.message))
                        && ((this.transactionId == null) ? (that.transactionId == null) : this.transactionId
                        .equals(that.transactionId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (code == null) ? 0 : code.hashCode();
                h *= 1000003;
                // Integer.hashCode is the int value itself, so status 404 XORs 404 into the
                // running hash, while a null status contributes 0.
                h ^= (status == null) ? 0 : status.hashCode();
                h *= 1000003;
                h ^= (message == null) ? 0 : message.hashCode();
                h *= 1000003;
                h ^= (transactionId == null) ? 0 : transactionId.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class ErrorInfoMapper implements sf<GetMembersQuery.ErrorInfo> {
            @Override
            public GetMembersQuery.ErrorInfo IconCompatParcelizer(sd reader) {
                return map(reader);
            }

            /**
             * Static and stateless, and called directly from UserErrorMapper's callback. It reads
             * status with a separate reader method from the string fields.
             */
            public static GetMembersQuery.ErrorInfo map(sd reader) {
                final String typename = reader.IconCompatParcelizer(FIELDS[0]);
                final String code = reader.IconCompatParcelizer(FIELDS[1]);
                // The reader's return is kept as an Integer, so a missing status stays null and no
                // unboxing can throw here.
                final Integer status = reader.write(FIELDS[2]);
                final String message = reader.IconCompatParcelizer(FIELDS[3]);
                final String transactionId = reader.IconCompatParcelizer(FIELDS[4]);
                return new GetMembersQuery.ErrorInfo(typename, code, status, message,
                        transactionId);
            }
        }
    }
}
