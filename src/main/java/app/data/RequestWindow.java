package app.data;

final public class RequestWindow {
   public long start;
   public long end;

   public long getFirstValue() {
      return start;
   }

   public void setFirstValue(long value) {
      start = value;
   }

   public long getSecondValue() {
      return end;
   }

   public void setSecondValue(long value) {
      end = value;
   }
}
