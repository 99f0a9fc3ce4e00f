package mobi.galrifen.mvc.model.view.indicator;

interface Refreshable {

    void refresh();
}
