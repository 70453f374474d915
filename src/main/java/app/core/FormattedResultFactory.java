/*
 * Builds a new AuthWebViewModel for Koin by first composing a URL string and then gathering five
 * collaborators from the scope. The URL is produced by formatting the server URL read from
 * PreferenceReader, using the brand and the tenant ID from SettingsStore as arguments. That string
 * becomes the view model's first constructor argument.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.internal.StringCompanionObject;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FormattedResultFactory extends LambdaBase implements TwoArgFunction {
    public static final FormattedResultFactory INSTANCE = new FormattedResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        final StringCompanionObject invoke = StringCompanionObject.INSTANCE;
        // PreferenceReader is looked up separately for the pattern here and again for the brand on
        // the next line.
        final String pattern = ((PreferenceReader) receiver1.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null)).getServerUrl();
        final Object[] formatArgs = new Object[]{((PreferenceReader) receiver1.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null)).getBrand(), ((SettingsStore) receiver1.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null)).getTenantId()};
        // The brand fills the first specifier and the tenant ID the second. For a pattern "%s/%s"
        // with brand "b" and tenant "t", the result is "b/t". Extra arguments are ignored, while a
        // pattern needing more than two throws MissingFormatArgumentException out of invoke.
        final String format = String.format(pattern, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        final CcrSessionReader invoke2 = (CcrSessionReader) receiver1.get(Reflection.getOrCreateKotlinClass(CcrSessionReader.class), null, null);
        final NavigateAction invoke3 = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final AppDataResetter invoke4 = (AppDataResetter) receiver1.get(Reflection.getOrCreateKotlinClass(AppDataResetter.class), null, null);
        final FreaViewModel invoke5 = (FreaViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(FreaViewModel.class), null, null);
        final CcrTokenRenewer invoke6 = (CcrTokenRenewer) receiver1.get(Reflection.getOrCreateKotlinClass(CcrTokenRenewer.class), null, null);
        final AuthWebViewModel invoke7 = new AuthWebViewModel(format, invoke2, invoke3, invoke4, invoke5, invoke6);
        return invoke7;
    }

    FormattedResultFactory() {
        super(2);
    }

}
