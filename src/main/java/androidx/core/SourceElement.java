/*
 * Declares the containing source file of an element. NO_SOURCE is a shared instance that reports
 * SourceFile.NO_SOURCE_FILE and prints as NO_SOURCE.
 */
package androidx.core;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

public interface SourceElement {
   SourceElement NO_SOURCE = new SourceElement() {
      @Override
      public SourceFile getContainingFile() {
         SourceFile file = SourceFile.NO_SOURCE_FILE;
         // If the constant were null, reportNullReturn throws IllegalStateException instead of
         // returning null.
         if (file == null) {
            reportNullReturn(0);
         }

         return file;
      }

      @Override
      public String toString() {
         return "NO_SOURCE";
      }

      public static void reportNullReturn(int index) {
         String message = String.format("@NotNull method %s.%s must not return null", "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
         throw new IllegalStateException(message);
      }
   };

   SourceFile getContainingFile();
}
