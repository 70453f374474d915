package app.core;

final class ExceptionIgnoreFunction extends Lambda implements Function1 {
        public static final ExceptionIgnoreFunction INSTANCE = new ExceptionIgnoreFunction();

        ExceptionIgnoreFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            Intrinsics.IconCompatParcelizer((Object) (Exception) value, "");
            return Unit.INSTANCE;
        }
    }
