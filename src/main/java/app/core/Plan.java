/*
 * Models plans as a closed set of singleton subclasses, each built once into its INSTANCE field,
 * so plans can be compared by identity or by instanceof. The Factory turns an integer code into
 * one of these singletons, and any code it doesn't list falls back to Standard. Every concrete
 * class reaches the private no-argument constructor through the public byte constructor, which
 * ignores its argument.
 */
package app.core;

public abstract class Plan {
    /**
     * FACTORY holds one Factory, though fromCode is static and can be called without it.
     */
    public static final Factory FACTORY = new Factory((byte) 0);

    private Plan() {
    }

    /**
     * Subclasses pass (byte) 0 here because the no-argument constructor is private; the value is
     * not stored.
     */
    public Plan(byte b) {
        this();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * Maps a code to a plan singleton. For example, 3 gives Basic, 7 gives Recurring.Annual
         * and -1 gives Recurring.Lifetime, while 0 or -2 fall through the switch to Standard; no
         * code yields any other plan.
         */
        public static Plan fromCode(int i) {
            switch (i) {
                case 2:
                case 3:
                case 4:
                    return Basic.INSTANCE;
                case 5:
                case 6:
                case 7:
                case 8:
                    return Recurring.Annual.INSTANCE;
                case -3:
                case -1:
                    return Recurring.Lifetime.INSTANCE;
                default:
            }
            return Standard.INSTANCE;
        }
    }

    public static final class Trial extends Plan {
        public static final Trial INSTANCE = new Trial();

        private Trial() {
            super((byte) 0);
        }
    }

    public static final class Enterprise extends Plan {
        public static final Enterprise INSTANCE = new Enterprise();

        private Enterprise() {
            super((byte) 0);
        }
    }

    public static final class Standard extends Plan {
        public static final Standard INSTANCE = new Standard();

        private Standard() {
            super((byte) 0);
        }
    }

    public static final class Premium extends Plan {
        public static final Premium INSTANCE = new Premium();

        private Premium() {
            super((byte) 0);
        }
    }

    public static final class Basic extends Plan {
        public static final Basic INSTANCE = new Basic();

        private Basic() {
            super((byte) 0);
        }
    }

    public static final class Family extends Plan {
        public static final Family INSTANCE = new Family();

        private Family() {
            super((byte) 0);
        }
    }

    public static final class Free extends Plan {
        public static final Free INSTANCE = new Free();

        private Free() {
            super((byte) 0);
        }
    }

    /**
     * Groups four plans under one abstract parent, so an instanceof check for Recurring matches
     * Monthly, Yearly, Annual and Lifetime alike.
     */
    public abstract static class Recurring extends Plan {
        private Recurring() {
            super((byte) 0);
        }

        public Recurring(byte b) {
            this();
        }

        public static final class Monthly extends Recurring {
            public static final Monthly INSTANCE = new Monthly();

            private Monthly() {
                super((byte) 0);
            }
        }

        public static final class Yearly extends Recurring {
            public static final Yearly INSTANCE = new Yearly();

            private Yearly() {
                super((byte) 0);
            }
        }

        public static final class Annual extends Recurring {
            public static final Annual INSTANCE = new Annual();

            private Annual() {
                super((byte) 0);
            }
        }

        public static final class Lifetime extends Recurring {
            public static final Lifetime INSTANCE = new Lifetime();

            private Lifetime() {
                super((byte) 0);
            }
        }
    }
}
