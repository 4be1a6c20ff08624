package com.jalvatro.app.ui.draftbox;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the subcomponent so one can be built for each DraftBoxFragment that needs injection.
 */
@dagger.Module(subcomponents = DraftBoxFragment_Module_Fragment.DraftBoxFragmentSubcomponent.class)
public abstract class DraftBoxFragment_Module_Fragment {
  /**
   * A subcomponent with no modules, so the fragment sees only the bindings of its parent
   * component.
   */
  @Subcomponent
  public interface DraftBoxFragmentSubcomponent extends AndroidInjector<DraftBoxFragment> {
    abstract class Builder extends AndroidInjector.Builder<DraftBoxFragment> {}
  }
}
