package app.data;

final public class RequestWindow {
   public long start;
   public long end;
}
