// Stand-in for the maker's library: marks an interface a Java-to-Dart translator turns into a typedef; it does nothing here.
package com.taldevia.lang.flutter.taldevia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DartTypeDef {
}
