package app.transform;

import app.crop.CropOptions;

import app.image.Image;

public interface Transformer {
    Image apply(Image image, CropOptions crop);
}
