// Stand-in for the maker's library: gives a Java-to-Dart translator the Dart name of a member; it does nothing here.
package com.taldevia.lang.flutter.taldevia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ ElementType.CONSTRUCTOR, ElementType.METHOD })
public @interface DartName {
	String name();
}
