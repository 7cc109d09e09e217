// Stand-in for the maker's library: marks code that a Java-to-Dart translator skips; it does nothing here.
package com.taldevia.lang.flutter.taldevia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE, ElementType.METHOD })
public @interface DartIgnore {
}
