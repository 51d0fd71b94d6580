/*
 * Maps a status value to a Boolean that is true only for states 3 and 6. PasswordViewModel applies
 * it through Transformations.map to derive filteredStatus from status.
 */
package app.password;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpecialStateFilter extends Lambda implements Function1 {
  /**
   * The filter keeps no state, so this single instance can serve every mapping.
   */
  public static final SpecialStateFilter INSTANCE = new SpecialStateFilter();

  public SpecialStateFilter() {
    super(1);
  }

  // True for states 3 and 6.
  @Override
  public final Object invoke(Object value) {
    Integer status = (Integer) value;
    // A null status maps to false, as does any other number, for example 5 maps to false.
    return Boolean.valueOf((status != null && status.intValue() == 3) || (status != null && status.intValue() == 6));
  }
}
