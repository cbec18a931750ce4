package androidx.core;

public interface DescriptorFilter {

    final class AcceptAllFilter implements DescriptorFilter {
        public static final AcceptAllFilter instance = new AcceptAllFilter();

        @Override
        public boolean accept(ClassModel classDescriptor, FunctionModel functionDescriptor) {
            Checks.checkParameter(classDescriptor, "classDescriptor");
            Checks.checkParameter(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    final class ExcludeAnnotatedFilter implements DescriptorFilter {
        public static final ExcludeAnnotatedFilter instance = new ExcludeAnnotatedFilter();

        // Rejects functions carrying the platform annotation.
        @Override
        public boolean accept(ClassModel classDescriptor, FunctionModel functionDescriptor) {
            Checks.checkParameter(classDescriptor, "classDescriptor");
            Checks.checkParameter(functionDescriptor, "functionDescriptor");
            return !functionDescriptor.getAnnotations().hasAnnotation(PlatformAnnotations.getName());
        }
    }

    boolean accept(ClassModel classDescriptor, FunctionModel functionDescriptor);
}
