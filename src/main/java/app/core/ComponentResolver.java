package app.core;

import com.telteno.browser.R;

/**
 * Base class for resolvers that create a {@link Component}. When another resolver is set, the created component is
 * chained to the component that resolver produces.
 */
public abstract class ComponentResolver<T extends Component> {
  /**
   * The next resolver is held lazily; resolve only chains to it once it has been initialized.
   */
  private LazyValue<ComponentResolver> lazy = SingletonProviders.provide();

  /** Creates this resolver's own component. */
  public abstract T create();

  /** Creates this resolver's component, chained to the next resolver's component when one is set. */
  public final Component resolve(R.EmptyHolder holder) {
    // Each resolver down the chain resolves with the same holder, so the whole chain shares one
    // holder.
    return lazy.isInitialized()
        ? create().attach((Component) lazy.get(new WriteAction(holder)).value())
        : create();
  }
}
