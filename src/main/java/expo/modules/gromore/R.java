package expo.modules.gromore;

public final class R {
  private R() {}

  public static final class xml {
    private xml() {}

    public static int file_paths = 0x7f140001;

    public static int gdt_file_path = 0x7f140004;
  }
}
