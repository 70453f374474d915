/*
 * Describes one GraphQL query that fetches child profiles for a list of profile UUIDs, and
 * converts its response between typed immutable objects and the reader and writer objects handed
 * to it. The outer class supplies the query text, a fixed operation id, the operation name and the
 * single list variable, and write() hands out the root DataMapper. Reading goes from DataMapper to
 * GetChildrenMapper, which maps each child and error item, and then down through AvatarMapper,
 * FormatsMapper, ErrorMapper, Error1Mapper and ErrorInfoMapper, each reading its own FIELDS array
 * in index order before calling a constructor. Each value type's marshaller() writes the same
 * fields back in the same order, and every value type caches its toString and hashCode after first
 * use.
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

public final class GetChildUserProfilesDetailsQuery implements sa {
  /**
   * Returned unchanged by RemoteActionCompatParcelizer(); nothing in this class derives it from
   * the query text, so editing the query leaves this value as it is.
   */
  private static final String OPERATION_ID = "d64c94113f38049e8fc9800007183d19783b87b4d78f2c7959896ac2de7e6af6";
  
  // Line breaks and their indentation are collapsed into single spaces.
  private static String queryDocument = (
      "query GetChildUserProfilesDetails($profileUuids: [String]!) {\n  getChildren(profileUuids:$profileUuids) {\n    __typename\n    children {\n      "
      + "__typename\n      profileUuid\n      profileType\n      deviceUuids\n      name\n      ageGroup\n      avatar {\n        __typename\n        "
      + "avatarId\n        formats {\n          __typename\n          svg\n          png\n        }\n        backgroundColor\n      }\n    }\n    "
      + "errors {\n      __typename\n      field\n      error {\n        __typename\n        profileUuid\n        errorInfo {\n          "
      + "__typename\n          code\n          status\n          message\n          transactionId\n        }\n      }\n    }\n  }\n}")
      .replaceAll("\\s *", " ");
  
  /**
   * A single shared anonymous instance whose only override returns the fixed operation name, so
   * every query object reports the same name.
   */
  private static rx operationName = new rx() {
    @Override
    public final String MediaBrowserCompat$CustomActionResultReceiver() {
      return "GetChildUserProfilesDetails";
    }
  };
  
  /**
   * Built once in the constructor; read() with no arguments returns this same instance on every
   * call.
   */
  private final Variables variables;
  
  @Override
  public final Object read(sb.IF data) {
    return (Data) data;
  }
  
  /**
   * Only a null list is rejected. An empty list is accepted, null items are not checked, and the
   * list is stored by reference rather than copied.
   */
  public GetChildUserProfilesDetailsQuery(List<String> profileUuids) {
    if (profileUuids == null) {
      throw new NullPointerException("profileUuids == null");
    }
    this.variables = new Variables(profileUuids);
  }
  
  @Override
  public final String IconCompatParcelizer() {
    return queryDocument;
  }
  
  @Override
  public final String RemoteActionCompatParcelizer() {
    return OPERATION_ID;
  }
  
  @Override
  public final rx MediaBrowserCompat$CustomActionResultReceiver() {
    return operationName;
  }
  
  @Override
  public final sb.aux read() {
    return variables;
  }
  
  @Override
  public final sf<Data> write() {
    return new Data.DataMapper();
  }
  
  /**
   * Holds the single query variable in two forms: the list itself, which the writer overrides
   * stream item by item, and a name-to-value map for callers that want it as a map.
   */
  public static class Variables extends sb.aux implements rt, rv.aux {
    /**
     * Insertion-ordered, and keyed by the variable name the query text declares as $profileUuids.
     * It holds the same list object as the field below.
     */
    private final transient Map<String,Object> valuesMap = new LinkedHashMap<>();
    
    final List<String> profileUuids;
    
    Variables(List<String> profileUuids) {
      this.profileUuids = profileUuids;
      // This key matches the variableName entry that Data.FIELDS builds for the getChildren
      // argument, so the two strings change together.
      this.valuesMap.put("profileUuids", profileUuids);
    }
    
    @Override
    public final Map<String,Object> IconCompatParcelizer() {
      return Collections.unmodifiableMap(valuesMap);
    }
    
    @Override
    public final void IconCompatParcelizer(final rv writer) {
      // Writes one entry under the variable's name and passes this object as its value; the
      // per-item override below supplies the list contents.
      writer.write("profileUuids", this);
    }
    
    @Override
    public void MediaBrowserCompat$CustomActionResultReceiver(final rv.iF listItemWriter) {
      for (final String _item : profileUuids) {
        listItemWriter.IconCompatParcelizer(_item);
      }
    }
    
    @Override
    public final rt write() {
      return this;
    }
  }
  
  /**
   * Root of the response, holding only the top-level getChildren object, which may be null.
   */
  public static final class Data implements sb.IF {
    /**
     * Only one entry; both the marshaller and DataMapper address it as index 0.
     */
    static final rz[] FIELDS;
    
    static {
      // Builds the argument map {profileUuids: {kind: Variable, variableName: profileUuids}}, so
      // getChildren takes its argument from the query variable rather than from a literal. The
      // builder capacities 1 and 2 match the number of entries put into each map.
      UnmodifiableMapBuilder argumentsBuilder = new UnmodifiableMapBuilder<>(1);
      UnmodifiableMapBuilder variableBuilder = new UnmodifiableMapBuilder<>(2);
      variableBuilder.put("kind", "Variable");
      variableBuilder.put("variableName", "profileUuids");
      Map variable = Collections.unmodifiableMap(variableBuilder.build());
      argumentsBuilder.put("profileUuids", variable);
      Map arguments = Collections.unmodifiableMap(argumentsBuilder.build());
      // No conditions apply to this field, so an empty list is passed.
      List<rz.aux> conditions = Collections.emptyList();
      FIELDS = new rz[] {
        new rz(rz.d.OBJECT, "getChildren", "getChildren", arguments, true, conditions)
      };
    }
    
    final GetChildren getChildren;
    
    /**
     * Filled on the first toString() call. The field it prints is final, so the cached string
     * stays accurate. Two threads racing on the first call each build an equal string, and
     * volatile makes the stored one visible to other threads.
     */
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    /**
     * Set only after cachedHashCode is written. Both fields are volatile, so a thread that reads
     * true also sees the stored hash. A separate flag is needed because 0 is a possible hash value
     * and can't mark "not computed".
     */
    private transient volatile boolean hashCodeComputed;
    
    public Data(GetChildren getChildren) {
      this.getChildren = getChildren;
    }
    
    @Override
    public final se MediaBrowserCompat$CustomActionResultReceiver() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          // A null getChildren is written as a null marshaller instead of calling marshaller() on
          // null.
          writer.RemoteActionCompatParcelizer(FIELDS[0], getChildren != null ? getChildren.marshaller() : null);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "getChildren=" + getChildren
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both hold null, or when their getChildren objects are
        // equal.
        return ((this.getChildren == null) ? (that.getChildren == null) : this.getChildren.equals(that.getChildren));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      // Worked example: with getChildren null, h = 1 × 1000003 = 1000003, and XOR with 0 leaves
      // 1000003, which is cached and returned from then on.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (getChildren == null) ? 0 : getChildren.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    public static final class DataMapper implements sf {
      /**
       * Created once per DataMapper and reused for every response that mapper reads.
       */
      final GetChildren.GetChildrenMapper getChildrenFieldMapper = new GetChildren.GetChildrenMapper();
      
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        // The callback delegates to the shared GetChildrenMapper. Whatever value this reader call
        // returns, null included, becomes Data's getChildren.
        final GetChildren getChildren = reader.IconCompatParcelizer(FIELDS[0], new sd.cOn<GetChildren>() {
          @Override
          public final GetChildren write(sd reader) {
            return getChildrenFieldMapper.map(reader);
          }
        });
        return new Data(getChildren);
      }
    }
  }
  
  /**
   * Top-level payload: a required type name plus two optional lists, one of child profiles and one
   * of per-field errors. Nothing here stops both lists from being present at once.
   */
  public static final class GetChildren {
    /**
     * The order fixes the indices used by both marshaller() and GetChildrenMapper (0 typename, 1
     * children, 2 errors). Reordering entries without updating both would swap fields. Only
     * __typename passes false in the boolean position, matching the constructor's refusal of a
     * null typename.
     */
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.LIST, "children", "children", null, true, Collections.emptyList()),
      new rz(rz.d.LIST, "errors", "errors", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final List<Child> children;
    
    final List<Error> errors;
    
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public GetChildren(String typename, List<Child> children, List<Error> errors) {
      // A response missing __typename surfaces here as NullPointerException while it is being
      // mapped.
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.children = children;
      this.errors = errors;
    }
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          // Each child is written through its own marshaller. The items are cast to Child without
          // checking, so a list of any other type fails with ClassCastException.
          writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[1], children, new sg.aux() {
            @Override
            public final void read(final List items, final sg.If listItemWriter) {
              for (Child _item : (List<Child>) items) {
                listItemWriter.write(_item.marshaller());
              }
            }
          });
          // Same scheme as the children list, with each item cast to the nested Error type.
          writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[2], errors, new sg.aux() {
            @Override
            public final void read(final List items, final sg.If listItemWriter) {
              for (Error _item : (List<Error>) items) {
                listItemWriter.write(_item.marshaller());
              }
            }
          });
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "GetChildren{"
          + "__typename=" + typename + ", "
          + "children=" + children + ", "
          + "errors=" + errors
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetChildren) {
        GetChildren that = (GetChildren) o;
        // typename is compared directly because the constructor forbids null; every other field
        // uses a null-aware comparison.
        return this.typename.equals(that.typename)
          && ((this.children == null) ? (that.children == null) : this.children.equals(that.children))
          && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        // Same scheme as Data, applied to three fields in declaration order: multiply by 1000003,
        // then XOR in the next field's hash, or 0 for null. Changing the order changes every
        // resulting hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    public static final class GetChildrenMapper implements sf {
      /**
       * Both element mappers are created once per GetChildrenMapper and reused for every list
       * item.
       */
      final Child.ChildMapper childFieldMapper = new Child.ChildMapper();
      
      final Error.ErrorMapper errorFieldMapper = new Error.ErrorMapper();
      
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        // Forwards to the typed map(), so callers holding only the generic interface get the same
        // result.
        return map(reader);
      }
      
      public final GetChildren map(sd reader) {
        // Fields are read in FIELDS order: typename, then children, then errors.
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        // Each list element goes through the item reader's object callback and is handed to the
        // shared ChildMapper.
        final List<Child> children = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[1], new sd.aux<Child>() {
          @Override
          public final Child read(sd.iF listItemReader) {
            return listItemReader.read(new sd.cOn<Child>() {
              @Override
              public final Child write(sd reader) {
                return childFieldMapper.map(reader);
              }
            });
          }
        });
        // Error items are read the same way as children, through the shared ErrorMapper.
        final List<Error> errors = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[2], new sd.aux<Error>() {
          @Override
          public final Error read(sd.iF listItemReader) {
            return listItemReader.read(new sd.cOn<Error>() {
              @Override
              public final Error write(sd reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        // Throws NullPointerException here if typename came back null; the lists may be null.
        return new GetChildren(typename, children, errors);
      }
    }
  }
  
  /**
   * One child profile. Only typename is required, and all seven fields are written, compared and
   * hashed in FIELDS order.
   */
  public static final class Child {
    /**
     * Index 3 is the deviceUuids string list and index 6 the nested avatar object; marshaller()
     * and ChildMapper address fields by these indices.
     */
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "profileType", "profileType", null, true, Collections.emptyList()),
      new rz(rz.d.LIST, "deviceUuids", "deviceUuids", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "name", "name", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "ageGroup", "ageGroup", null, true, Collections.emptyList()),
      new rz(rz.d.OBJECT, "avatar", "avatar", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String profileUuid;
    
    final String profileType;
    
    /**
     * Held as the reader produced it and may be null; equals and hashCode handle null.
     */
    final List<String> deviceUuids;
    
    final String name;
    
    final String ageGroup;
    
    final Avatar avatar;
    
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Child(String typename, String profileUuid, String profileType,
        List<String> deviceUuids, String name, String ageGroup,
        Avatar avatar) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.profileUuid = profileUuid;
      this.profileType = profileType;
      this.deviceUuids = deviceUuids;
      this.name = name;
      this.ageGroup = ageGroup;
      this.avatar = avatar;
    }
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], profileUuid);
          writer.IconCompatParcelizer(FIELDS[2], profileType);
          // Device ids are written as plain strings, with no nested marshaller.
          writer.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[3], deviceUuids, new sg.aux() {
            @Override
            public final void read(final List items, final sg.If listItemWriter) {
              for (String _item : (List<String>) items) {
                listItemWriter.write(_item);
              }
            }
          });
          writer.IconCompatParcelizer(FIELDS[4], name);
          writer.IconCompatParcelizer(FIELDS[5], ageGroup);
          // A missing avatar is written as null without calling marshaller().
          writer.RemoteActionCompatParcelizer(FIELDS[6], avatar != null ? avatar.marshaller() : null);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Child{"
          + "__typename=" + typename + ", "
          + "profileUuid=" + profileUuid + ", "
          + "profileType=" + profileType + ", "
          + "deviceUuids=" + deviceUuids + ", "
          + "name=" + name + ", "
          + "ageGroup=" + ageGroup + ", "
          + "avatar=" + avatar
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Child) {
        Child that = (Child) o;
        // All seven fields take part, so two children with the same profileUuid but different
        // names are not equal.
        return this.typename.equals(that.typename)
          && ((this.profileUuid == null) ? (that.profileUuid == null) : this.profileUuid.equals(that.profileUuid))
          && ((this.profileType == null) ? (that.profileType == null) : this.profileType.equals(that.profileType))
          && ((this.deviceUuids == null) ? (that.deviceUuids == null) : this.deviceUuids.equals(that.deviceUuids))
          && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && ((this.ageGroup == null) ? (that.ageGroup == null) : this.ageGroup.equals(that.ageGroup))
          && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      // Seven rounds of multiply-then-XOR. A null field adds 0 in its round, but the later
      // multiplications still spread the running value, so field order matters.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
        h *= 1000003;
        h ^= (profileType == null) ? 0 : profileType.hashCode();
        h *= 1000003;
        h ^= (deviceUuids == null) ? 0 : deviceUuids.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (ageGroup == null) ? 0 : ageGroup.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    public static final class ChildMapper implements sf {
      /**
       * Reused for every avatar this mapper reads.
       */
      final Avatar.AvatarMapper avatarFieldMapper = new Avatar.AvatarMapper();
      
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      public final Child map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String profileUuid = reader.IconCompatParcelizer(FIELDS[1]);
        final String profileType = reader.IconCompatParcelizer(FIELDS[2]);
        // deviceUuids items are read as plain strings straight from the item reader, with no
        // nested mapper.
        final List<String> deviceUuids = reader.MediaBrowserCompat$CustomActionResultReceiver(FIELDS[3], new sd.aux<String>() {
          @Override
          public final String read(sd.iF listItemReader) {
            return listItemReader.IconCompatParcelizer();
          }
        });
        final String name = reader.IconCompatParcelizer(FIELDS[4]);
        final String ageGroup = reader.IconCompatParcelizer(FIELDS[5]);
        // The nested avatar goes through the shared AvatarMapper.
        final Avatar avatar = reader.IconCompatParcelizer(FIELDS[6], new sd.cOn<Avatar>() {
          @Override
          public final Avatar write(sd reader) {
            return avatarFieldMapper.map(reader);
          }
        });
        // The constructor arguments follow FIELDS order; a null typename throws here.
        return new Child(typename, profileUuid, profileType, deviceUuids, name, ageGroup, avatar);
      }
    }
  }
  
  /**
   * Avatar image data: an id, optional image formats and a background color, plus the required
   * typename.
   */
  public static final class Avatar {
    /**
     * formats at index 2 is the only nested object; the other three entries are strings.
     */
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "avatarId", "avatarId", null, true, Collections.emptyList()),
      new rz(rz.d.OBJECT, "formats", "formats", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "backgroundColor", "backgroundColor", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String avatarId;
    
    final Formats formats;
    
    final String backgroundColor;
    
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Avatar(String typename, String avatarId, Formats formats,
        String backgroundColor) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.avatarId = avatarId;
      this.formats = formats;
      this.backgroundColor = backgroundColor;
    }
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], avatarId);
          // Null formats are written as null without calling marshaller().
          writer.RemoteActionCompatParcelizer(FIELDS[2], formats != null ? formats.marshaller() : null);
          writer.IconCompatParcelizer(FIELDS[3], backgroundColor);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Avatar{"
          + "__typename=" + typename + ", "
          + "avatarId=" + avatarId + ", "
          + "formats=" + formats + ", "
          + "backgroundColor=" + backgroundColor
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Avatar) {
        Avatar that = (Avatar) o;
        return this.typename.equals(that.typename)
          && ((this.avatarId == null) ? (that.avatarId == null) : this.avatarId.equals(that.avatarId))
          && ((this.formats == null) ? (that.formats == null) : this.formats.equals(that.formats))
          && ((this.backgroundColor == null) ? (that.backgroundColor == null) : this.backgroundColor.equals(that.backgroundColor));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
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
    
    public static final class AvatarMapper implements sf {
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      public final Avatar map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String avatarId = reader.IconCompatParcelizer(FIELDS[1]);
        // FormatsMapper.map is static, so unlike ChildMapper this mapper keeps no nested mapper
        // instance.
        final Formats formats = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<Formats>() {
          @Override
          public final Formats write(sd reader) {
            return Formats.FormatsMapper.map(reader);
          }
        });
        final String backgroundColor = reader.IconCompatParcelizer(FIELDS[3]);
        return new Avatar(typename, avatarId, formats, backgroundColor);
      }
    }
  }
  
  /**
   * Leaf object: two optional strings, svg and png, besides the required typename.
   */
  public static final class Formats {
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "svg", "svg", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "png", "png", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String svg;
    
    final String png;
    
    private transient volatile String toStringCache;
    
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
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], svg);
          writer.IconCompatParcelizer(FIELDS[2], png);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Formats{"
          + "__typename=" + typename + ", "
          + "svg=" + svg + ", "
          + "png=" + png
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Formats) {
        Formats that = (Formats) o;
        // Compares all three fields, with typename compared directly since the constructor rejects
        // null.
        return this.typename.equals(that.typename)
          && ((this.svg == null) ? (that.svg == null) : this.svg.equals(that.svg))
          && ((this.png == null) ? (that.png == null) : this.png.equals(that.png));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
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
    
    public static final class FormatsMapper implements sf {
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      /**
       * Static so AvatarMapper can call it without an instance; the instance override above
       * forwards here.
       */
      public static Formats map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String svg = reader.IconCompatParcelizer(FIELDS[1]);
        final String png = reader.IconCompatParcelizer(FIELDS[2]);
        return new Formats(typename, svg, png);
      }
    }
  }
  
  /**
   * Inside this outer class the simple name Error refers to this nested type and hides
   * java.lang.Error, so code here that needs the JDK class must use its full name.
   */
  public static final class Error {
    /**
     * Index 2 holds the nested error object, mapped as Error1.
     */
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "field", "field", null, true, Collections.emptyList()),
      new rz(rz.d.OBJECT, "error", "error", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String field;
    
    /**
     * Nested error details; may be null, and marshaller() writes null for it.
     */
    final Error1 error;
    
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Error(String typename, String field, Error1 error) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.field = field;
      this.error = error;
    }
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], field);
          writer.RemoteActionCompatParcelizer(FIELDS[2], error != null ? error.marshaller() : null);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Error{"
          + "__typename=" + typename + ", "
          + "field=" + field + ", "
          + "error=" + error
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error) {
        Error that = (Error) o;
        return this.typename.equals(that.typename)
          && ((this.field == null) ? (that.field == null) : this.field.equals(that.field))
          && ((this.error == null) ? (that.error == null) : this.error.equals(that.error));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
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
    
    public static final class ErrorMapper implements sf {
      /**
       * Created once and reused for every error item this mapper reads.
       */
      final Error1.Error1Mapper error1FieldMapper = new Error1.Error1Mapper();
      
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      public final Error map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String field = reader.IconCompatParcelizer(FIELDS[1]);
        final Error1 error = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<Error1>() {
          @Override
          public final Error1 write(sd reader) {
            return error1FieldMapper.map(reader);
          }
        });
        // Throws NullPointerException here when typename is missing; field and error may be null.
        return new Error(typename, field, error);
      }
    }
  }
  
  /**
   * Error details nested inside Error: the affected profileUuid and an optional ErrorInfo.
   */
  public static final class Error1 {
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.emptyList()),
      new rz(rz.d.OBJECT, "errorInfo", "errorInfo", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String profileUuid;
    
    final ErrorInfo errorInfo;
    
    private transient volatile String toStringCache;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Error1(String typename, String profileUuid, ErrorInfo errorInfo) {
      if (typename == null) {
        throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.profileUuid = profileUuid;
      this.errorInfo = errorInfo;
    }
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], profileUuid);
          writer.RemoteActionCompatParcelizer(FIELDS[2], errorInfo != null ? errorInfo.marshaller() : null);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "Error1{"
          + "__typename=" + typename + ", "
          + "profileUuid=" + profileUuid + ", "
          + "errorInfo=" + errorInfo
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error1) {
        Error1 that = (Error1) o;
        return this.typename.equals(that.typename)
          && ((this.profileUuid == null) ? (that.profileUuid == null) : this.profileUuid.equals(that.profileUuid))
          && ((this.errorInfo == null) ? (that.errorInfo == null) : this.errorInfo.equals(that.errorInfo));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (profileUuid == null) ? 0 : profileUuid.hashCode();
        h *= 1000003;
        h ^= (errorInfo == null) ? 0 : errorInfo.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }
    
    public static final class Error1Mapper implements sf {
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      public final Error1 map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String profileUuid = reader.IconCompatParcelizer(FIELDS[1]);
        // ErrorInfoMapper.map is static, so no mapper instance is kept for it here.
        final ErrorInfo errorInfo = reader.IconCompatParcelizer(FIELDS[2], new sd.cOn<ErrorInfo>() {
          @Override
          public final ErrorInfo write(sd reader) {
            return ErrorInfo.ErrorInfoMapper.map(reader);
          }
        });
        return new Error1(typename, profileUuid, errorInfo);
      }
    }
  }
  
  /**
   * Innermost error data. status is the only numeric field, and it is boxed so that a missing
   * value can be null.
   */
  public static final class ErrorInfo {
    /**
     * Index 2 is the only entry declared INT, and both marshaller() and the mapper handle it with
     * a different call than the string fields.
     */
    static final rz[] FIELDS = {
      new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()),
      new rz(rz.d.STRING, "code", "code", null, true, Collections.emptyList()),
      new rz(rz.d.INT, "status", "status", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "message", "message", null, true, Collections.emptyList()),
      new rz(rz.d.STRING, "transactionId", "transactionId", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String code;
    
    final Integer status;
    
    final String message;
    
    final String transactionId;
    
    private transient volatile String toStringCache;
    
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
    
    public final se marshaller() {
      return new se() {
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(final sg writer) {
          writer.IconCompatParcelizer(FIELDS[0], typename);
          writer.IconCompatParcelizer(FIELDS[1], code);
          // status goes through writer.read rather than IconCompatParcelizer, the call used for
          // the other four fields.
          writer.read(FIELDS[2], status);
          writer.IconCompatParcelizer(FIELDS[3], message);
          writer.IconCompatParcelizer(FIELDS[4], transactionId);
        }
      };
    }
    
    @Override
    public final String toString() {
      if (toStringCache == null) {
        toStringCache = "ErrorInfo{"
          + "__typename=" + typename + ", "
          + "code=" + code + ", "
          + "status=" + status + ", "
          + "message=" + message + ", "
          + "transactionId=" + transactionId
          + "}";
      }
      return toStringCache;
    }
    
    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ErrorInfo) {
        ErrorInfo that = (ErrorInfo) o;
        return this.typename.equals(that.typename)
          && ((this.code == null) ? (that.code == null) : this.code.equals(that.code))
          && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
          && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
          && ((this.transactionId == null) ? (that.transactionId == null) : this.transactionId.equals(that.transactionId));
      }
      return false;
    }
    
    @Override
    public final int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        // Integer.hashCode() is the int value itself, so a status of 5 XORs 5 into the running
        // hash in this round.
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
    
    public static final class ErrorInfoMapper implements sf {
      @Override
      public final Object IconCompatParcelizer(sd reader) {
        return map(reader);
      }
      
      public static ErrorInfo map(sd reader) {
        final String typename = reader.IconCompatParcelizer(FIELDS[0]);
        final String code = reader.IconCompatParcelizer(FIELDS[1]);
        // status is read through reader.write, unlike the four string fields, and may come back
        // null.
        final Integer status = reader.write(FIELDS[2]);
        final String message = reader.IconCompatParcelizer(FIELDS[3]);
        final String transactionId = reader.IconCompatParcelizer(FIELDS[4]);
        // Only typename is required; the constructor throws if it is null.
        return new ErrorInfo(typename, code, status, message, transactionId);
      }
    }
  }
}
