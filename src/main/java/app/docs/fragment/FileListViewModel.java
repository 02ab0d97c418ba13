package app.docs.fragment;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class FileListViewModel extends ViewModel {
    public final ArrayList defaultList = new ArrayList();
    public final ArrayList firstList = new ArrayList();
    public final ArrayList secondList = new ArrayList();
    public final ArrayList thirdList = new ArrayList();
    public final ArrayList fourthList = new ArrayList();
    public final ArrayList fifthList = new ArrayList();
    public final ArrayList sixthList = new ArrayList();

    public final ArrayList getList(int type) {
        switch (type) {
            case 1:
                return this.firstList;
            case 2:
                return this.secondList;
            case 3:
                return this.thirdList;
            case 4:
                return this.fourthList;
            case 5:
                return this.fifthList;
            case 6:
                return this.sixthList;
            default:
                return this.defaultList;
        }
    }
}
